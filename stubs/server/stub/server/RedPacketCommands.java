package stub.server;

/** The stand-in's commands for the red packet centre part. */
class RedPacketCommands {
    static void register(StubServer s) {
    }
}
