// Stand-in for the JxBrowser embedded browser (not served by any registry): the Swing panel that
// shows a browser's page. A local HTML file, or a page a plain HTTP server gives (such as the suite
// server's), is shown as Swing HTML; for any other address, or a page that cannot be read, the panel
// shows that the page cannot be displayed here. A link opens its page, or runs its script
// ("javascript:...") in the browser.
package com.teamdev.jxbrowser.chromium.swing;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;

import com.teamdev.jxbrowser.chromium.Browser;

public class BrowserView extends JPanel {

    private static final long serialVersionUID = 1L;
    private final JEditorPane page = new JEditorPane();

    public BrowserView(Browser browser) {
        super(new BorderLayout());
        page.setEditable(false);
        page.setContentType("text/html");
        add(new JScrollPane(page), BorderLayout.CENTER);
        browser.addView(url -> SwingUtilities.invokeLater(() -> show(url)));
        page.addHyperlinkListener(e -> {
            String href = e.getDescription();
            if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED || href == null) {
                return;
            }
            if (href.startsWith("javascript:")) {
                browser.executeJavaScript(href.substring("javascript:".length()));
            } else if (e.getURL() != null) {
                browser.loadURL(e.getURL().toString());
            }
        });
    }

    private void show(String url) {
        try {
            URI uri = url == null ? null : new URI(url);
            if (uri != null && ("file".equalsIgnoreCase(uri.getScheme()) && new File(uri).isFile()
                    || "http".equalsIgnoreCase(uri.getScheme()))) {
                page.setPage(uri.toURL());
                return;
            }
        } catch (URISyntaxException | IllegalArgumentException | IOException ex) {
            // shown as not available below
        }
        page.setContentType("text/plain");
        page.setText("Navegador integrado no disponible: la pagina no se puede mostrar.\n" + url);
    }
}
