// Part of the backend stand-in (see EvcServer): the paths of the wallet screens.
package server;

class WalletApi {
    static void register(EvcServer server) {
    }
}
