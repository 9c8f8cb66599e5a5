// Part of the backend stand-in (see EvcServer): the paths of the account screens.
package server;

class AccountApi {
    static void register(EvcServer server) {
    }
}
