/*
 * Lets the user pick the AUUE chart's series as a cross product of subsystems, KPIs and line
 * kinds. The constructor reads the context's current series to pre-check the boxes, falling back
 * to the first KPI and the values kind when none exist. A caller then runs showMe, which blocks
 * while the dialog is modal, checks isOk and, on OK, asks getSeries for the new list. getSeries
 * reads the boxes by index against the context's subsystem and KPI lists, so those lists must keep
 * the same order between construction and that call.
 */
package cl.cgs.rmes.calculators.auuehist;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Modal dialog to choose the series of the AUUE chart: which of the report's subsystems, which of
 * its KPIs and which kinds of line (values, goal, tendency). Every combination checked becomes a
 * series. The series already shown start checked.
 */
public class AUUEPanelPlotSeriesSelectionDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final AUUEContext context;
    /**
     * Index i of each list is the box for element i of getSelectedSubsystems or getKpis as read at
     * construction.
     */
    private final List<JCheckBox> ssChecks = new ArrayList<JCheckBox>();
    private final List<JCheckBox> kpiChecks = new ArrayList<JCheckBox>();
    /**
     * One box per kind; the array index is the kind's code, 0 to 2, and is passed unchanged to
     * AUUEPlotSerie.
     */
    private final JCheckBox[] typeChecks = new JCheckBox[3];
    private boolean ok;

    public AUUEPanelPlotSeriesSelectionDialog(Window owner, AUUEContext context) {
        super(owner, Keys.get("Series"), ModalityType.APPLICATION_MODAL);
        this.context = context;
        // A null list counts as no series, which also turns on the default choices below.
        List<AUUEPlotSerie> current = context.getSeries() != null ? context.getSeries() : new ArrayList<AUUEPlotSerie>();

        JPanel ssPanel = new JPanel(new GridLayout(0, 1));
        for (Subsystem ss : context.getSelectedSubsystems()) {
            boolean shown = false;
            for (AUUEPlotSerie serie : current) {
                // A subsystem starts checked when any current series uses it.
                shown |= ss.equals(serie.getSubsystem());
            }
            JCheckBox check = new JCheckBox(ss.getName(), shown);
            ssChecks.add(check);
            ssPanel.add(check);
        }

        JPanel kpiPanel = new JPanel(new GridLayout(0, 1));
        List<PluginIndicator> kpis = Arrays.asList(context.getKpis());
        for (int i = 0; i < kpis.size(); i++) {
            boolean shown = false;
            for (AUUEPlotSerie serie : current) {
                shown |= serie.getKpiIndex() == i;
            }
            // With no current series only the first KPI starts checked; since no subsystem is
            // checked then, OK yields nothing until the user checks one.
            JCheckBox check = new JCheckBox(kpis.get(i).getName(), shown || (current.isEmpty() && i == 0));
            kpiChecks.add(check);
            kpiPanel.add(check);
        }

        JPanel typePanel = new JPanel(new GridLayout(0, 1));
        for (int type = 0; type < typeChecks.length; type++) {
            boolean shown = false;
            for (AUUEPlotSerie serie : current) {
                shown |= serie.getType() == type;
            }
            // A throwaway series is built only to read the display name of the kind.
            String name = new AUUEPlotSerie(null, 0, type, false).getTypeStr();
            typeChecks[type] = new JCheckBox(name, shown || (current.isEmpty() && type == AUUEPlotSerie.TYPE_VALUE));
            typePanel.add(typeChecks[type]);
        }

        JPanel center = new JPanel(new GridLayout(1, 3, 5, 5));
        center.add(titled(ssPanel, Keys.get("Subsistemas")));
        center.add(titled(kpiPanel, Keys.get("Indicadores")));
        center.add(titled(typePanel, Keys.get("Tipo")));

        JButton buttonOk = new JButton(Keys.get("Aceptar"));
        buttonOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // ok is set before dispose, so it is ready when the blocked showMe call returns.
                ok = true;
                dispose();
            }
        });
        JButton buttonCancel = new JButton(Keys.get("Cancelar"));
        buttonCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                ok = false;
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(buttonOk);
        buttons.add(buttonCancel);

        JPanel content = new JPanel(new BorderLayout(5, 5));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        content.add(center, BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        // Closing with the window button disposes without touching ok, which showMe reset to
        // false, so it counts as cancel.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    private static JScrollPane titled(JPanel panel, String title) {
        JScrollPane scroll = new JScrollPane(panel);
        scroll.setBorder(BorderFactory.createTitledBorder(title));
        return scroll;
    }

    /**
     * Blocks until the dialog is closed.
     */
    public void showMe() {
        // Resetting ok first makes a reused dialog report cancel unless OK is pressed this time.
        ok = false;
        setSize(700, 400);
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    /**
     * One series per checked subsystem, KPI and kind, in that order.
     */
    public List<AUUEPlotSerie> getSeries() {
        // With two subsystems, one KPI and the values and tendency kinds checked, the list is
        // ss1-values, ss1-tendency, ss2-values, ss2-tendency.
        List<AUUEPlotSerie> series = new ArrayList<AUUEPlotSerie>();
        List<Subsystem> subsystems = context.getSelectedSubsystems();
        List<PluginIndicator> kpis = Arrays.asList(context.getKpis());
        for (int s = 0; s < ssChecks.size(); s++) {
            if (!ssChecks.get(s).isSelected()) {
                continue;
            }
            for (int k = 0; k < kpiChecks.size(); k++) {
                if (!kpiChecks.get(k).isSelected()) {
                    continue;
                }
                for (int type = 0; type < typeChecks.length; type++) {
                    if (typeChecks[type].isSelected()) {
                        // The percentual flag comes from the KPI's indicator, and it later decides
                        // which chart axis the series uses.
                        series.add(new AUUEPlotSerie(subsystems.get(s), k, type, kpis.get(k).getIndicator().isPercentual()));
                    }
                }
            }
        }
        return series;
    }
}
