/*
 * Part of the stand-in API server (see StubServer): registers each group of endpoints.
 */
package stubserver;

class Routes {
    static void registerAll(StubServer server) {
        Accounts.register(server);
        Catalog.register(server);
        Trade.register(server);
        People.register(server);
        Merchants.register(server);
    }
}
