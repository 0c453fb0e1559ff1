package stub.server;

/** The stand-in's commands for the lorvetor part. */
class ConfigCommands {
    static void register(StubServer s) {
    }
}
