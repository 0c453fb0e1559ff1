package stub.server;

/** The stand-in's commands for the withdraw part. */
class WithdrawCommands {
    static void register(StubServer s) {
    }
}
