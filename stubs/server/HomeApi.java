// Part of the backend stand-in (see EvcServer): the paths of the home screens.
package server;

class HomeApi {
    static void register(EvcServer server) {
    }
}
