// Stand-in for the coin-logo image servers the app loads row images from: Upbit's logos
// (https://static.upbit.com/logos/<SYMBOL>.png) and the image API at https://<host>/api/img?symbol=<SYMBOL> on
// the hosts of IMAGE_HOSTS. Each coin that an exchange of MarketData lists gets the one placeholder,
// stubs/data/coin-logo.png (a plain disc); any other symbol gets 404, as an image server answers it.
package stubserver;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

public class CoinImages {

    static final String[] IMAGE_HOSTS = {"coin-images.example", "coinimages.example", "images.example", "api.example", "app-host.example"};

    static void install() throws Exception {
        byte[] placeholder = Files.readAllBytes(Path.of(System.getProperty("stubs.data", "stubs/data"), "coin-logo.png"));
        StubServers.register("static.upbit.com", "/logos/", ex -> logo(ex, placeholder, ex.path.substring("/logos/".length()).replaceFirst("\\.png$", "")));
        for (String host : IMAGE_HOSTS) {
            StubServers.register(host, "/api/img", ex -> logo(ex, placeholder, String.valueOf(ex.param("symbol")).toUpperCase(Locale.ROOT)));
        }
    }

    static void logo(Exchange ex, byte[] placeholder, String symbol) throws Exception {
        if (MarketData.get().lists(symbol)) {
            ex.send(200, "image/png", placeholder);
        } else {
            ex.send(404, "text/plain; charset=utf-8", "no image for " + symbol);
        }
    }
}
