package stub.server;

/** The stand-in's commands for the identity part. */
class UserCommands {
    static void register(StubServer s) {
        s.on(200, (req, db) -> db.getJSONObject("config"));
    }
}
