// Stand-in for RxHttp's k.f.e.a (not served here): an okhttp3 CookieJar that keeps its cookies
// in a file, one "url<TAB>cookie" line each.
package k.f.e;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class a implements CookieJar {

    private final File file;
    private List<Cookie> cookies;

    public a(File file) {
        this.file = file;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        List<Cookie> all = load();
        for (Cookie cookie : received) {
            for (int i = all.size() - 1; i >= 0; i--) {
                Cookie old = all.get(i);
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    all.remove(i);
                }
            }
            all.add(cookie);
        }
        store(all);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        for (Cookie cookie : load()) {
            if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }

    /**
     * Reads the file once, dropping expired cookies.
     */
    private List<Cookie> load() {
        if (cookies == null) {
            cookies = new ArrayList<>();
            if (file.exists()) {
                try {
                    for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                        int tab = line.indexOf('\t');
                        HttpUrl url = tab > 0 ? HttpUrl.parse(line.substring(0, tab)) : null;
                        Cookie cookie = url != null ? Cookie.parse(url, line.substring(tab + 1)) : null;
                        if (cookie != null) {
                            cookies.add(cookie);
                        }
                    }
                } catch (IOException e) {
                    // An unreadable file starts the jar empty.
                }
            }
        }
        long now = System.currentTimeMillis();
        cookies.removeIf(cookie -> cookie.expiresAt() < now);
        return cookies;
    }

    private void store(List<Cookie> all) {
        StringBuilder text = new StringBuilder();
        for (Cookie cookie : all) {
            text.append(cookie.secure() ? "https://" : "http://").append(cookie.domain())
                    .append(cookie.path()).append('\t').append(cookie).append('\n');
        }
        try {
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // The cookies stay in memory for this run.
        }
    }
}
