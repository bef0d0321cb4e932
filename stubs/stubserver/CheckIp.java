// Stand-in for the public-address service (http://checkip.amazonaws.com, read by UpbitAPiSettingDialog and
// BithumbAPiSettingDialog to show the device's address for an exchange's API-key whitelist): it answers the
// caller's address, as the connection shows it, on a line of its own.
package stubserver;

public class CheckIp {

    static final String HOST = "checkip.amazonaws.com";

    static void install() {
        StubServers.register(HOST, ex -> ex.send(200, "text/plain; charset=utf-8", ex.remoteAddress + "\n"));
    }
}
