package stub.server;

/** The stand-in's commands for the allot part. */
class AllotCommands {
    static void register(StubServer s) {
    }
}
