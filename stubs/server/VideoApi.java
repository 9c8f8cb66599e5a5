// Part of the backend stand-in (see EvcServer): the paths of the video screens.
package server;

class VideoApi {
    static void register(EvcServer server) {
    }
}
