package stub.server;

/** The stand-in's commands for the overlord and live red packets part. */
class LiveRedPacketCommands {
    static void register(StubServer s) {
    }
}
