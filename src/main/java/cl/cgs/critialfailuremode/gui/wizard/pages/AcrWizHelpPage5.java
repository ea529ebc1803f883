/*
 * Builds the help panel for page 5 as HTML: a heading, an optional line naming the failure mode,
 * and three hint items, shown read-only in a scrolling editor pane.
 */
package cl.cgs.critialfailuremode.gui.wizard.pages;

import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Help shown beside page 5 of the analysis wizard: Give each root cause actions with priority, cost, person responsible, time limit and progress.
 */
public class AcrWizHelpPage5 extends JPanel {

    public AcrWizHelpPage5(String failureModeName) {
        super(new BorderLayout());
        StringBuilder html = new StringBuilder("<html><body style='font-family:Dialog;font-size:12pt'>");
        html.append("<h2>").append(Keys.get("Plan_de_accion")).append("</h2>");
        // The failure-mode line is written only for a non-null, non-empty name, which is inserted
        // into the HTML as given.
        if (failureModeName != null && !failureModeName.isEmpty()) {
            html.append("<p><b>").append(Keys.get("Modo_de_Falla")).append(":</b> ").append(failureModeName).append("</p>");
        }
        html.append("<ul>");
        html.append("<li>").append(Keys.get("Ayuda_Plan_1")).append("</li>");
        html.append("<li>").append(Keys.get("Ayuda_Plan_2")).append("</li>");
        html.append("<li>").append(Keys.get("Ayuda_Plan_3")).append("</li>");
        html.append("</ul></body></html>");
        // The pane is read-only, and the HTML is rendered because of the text/html type.
        JEditorPane pane = new JEditorPane("text/html", html.toString());
        pane.setEditable(false);
        add(new JScrollPane(pane), BorderLayout.CENTER);
    }
}
