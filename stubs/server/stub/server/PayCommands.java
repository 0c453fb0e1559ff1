package stub.server;

/** The stand-in's commands for the pay part. */
class PayCommands {
    static void register(StubServer s) {
    }
}
