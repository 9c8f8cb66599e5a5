// Part of the backend stand-in (see EvcServer): the paths of the me screens.
package server;

class MeApi {
    static void register(EvcServer server) {
    }
}
