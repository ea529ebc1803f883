/*
 * Builds a Pareto chart of the time recorded for one subsystem under the type key ftname, and lets
 * the user drill down into failure modes. The constructor sets a line-axis layout and then
 * initValues runs. initValues reads the entry list for ss and ftname from the context and sums the
 * time of each child subsystem. It turns those sums into shares and running shares, sorted from
 * the largest share down, and adds the resulting ParetoSystemicReportPanel to this panel. A chart
 * mouse listener keeps the same list and a nickname-to-subsystem map. A click on a bar repeats the
 * summing, grouped by failure mode, for the clicked subsystem, and shows that chart in an
 * application-modal dialog.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataTypes;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartData;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicReportPanel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.components.jfree.utils.ComparableString;
import cl.cgs.rmes.utilities.style.ColorsUtil;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.entity.CategoryItemEntity;
import org.jfree.chart.title.TextTitle;

public class OeeChartAlg2PanelSubsystem extends javax.swing.JPanel {

    private static final String TITLE = Keys.get("Analisis_de_Perdidas_por_Inoperatividad");
    private static final String TITLE_FM = Keys.get("Analisis_de_Perdidas_por_Modo_de_Detencion");
    private Window window;
    private EffectivenessContext context;
    /**
     * The subsystem whose data is charted; its name becomes the chart subtitle. The child
     * subsystems in its entries are the chart's bars.
     */
    private Subsystem ss;
    /**
     * Key into the subsystem data's type-to-data map; it selects which list of entries is charted.
     */
    private String ftname;

    /**
     * initComponents runs first so the line-axis layout is in place before initValues adds the
     * report panel at its end.
     */
    public OeeChartAlg2PanelSubsystem(Window window, EffectivenessContext context, Subsystem ss, String ftname) {
        this.window = window;
        this.context = context;
        this.ss = ss;
        this.ftname = ftname;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {

    }

    private void initValues() {

        // Precondition: the context must already hold data for ss, and that data must hold a list
        // for ftname. Neither lookup is null-checked.
        EffectivenessCalculateDataTypes ecdt = context.getCalculateData().getSsToData().get(ss);
        List<EffectivenessCalculateDataTypes.SubsystemData> list =
                ecdt.getTypeToData().get(ftname);

        //sumarize time by Subsystem
        Map<Subsystem, Double> mapFilterBySubsystem = new HashMap<Subsystem, Double>();
        // Sums time per subsystem. For example, entries (A, 1.5), (B, 2.0) and (A, 0.5) give A =
        // 2.0 and B = 2.0.
        for (EffectivenessCalculateDataTypes.SubsystemData e : list) {

            Subsystem ssKey = e.getSubsystem();
            Double value = mapFilterBySubsystem.get(ssKey);
            // A subsystem seen for the first time starts at zero, so the put below always adds to
            // a number.
            if (value == null) {
                value = 0d;
                mapFilterBySubsystem.put(ssKey, value);
            }
            mapFilterBySubsystem.put(ssKey, value + e.getTime());

        }
        // Maps a chart column key (the nickname) back to its subsystem for the click handler. If
        // two subsystems share a nickname, the later one in iteration order wins.
        Map<String, Subsystem> nickToSubsystem = new HashMap<>();
        double bigtotal = 0;

        java.util.List<ParetoSystemicChartData> dataList = new ArrayList<ParetoSystemicChartData>();
        for (Map.Entry<Subsystem, Double> e : mapFilterBySubsystem.entrySet()) {

            // This local ss shadows the field. Inside the loop it is the child subsystem of the
            // entry, while the subtitle below uses the field.
            Subsystem ss = e.getKey();
            Double ssTime = e.getValue();
            nickToSubsystem.put(ss.getNickname(), ss);
            ParetoSystemicChartData data = new ParetoSystemicChartData(ss.getNickname(), ss.getName());
            data.setTotal(ssTime);
            bigtotal += ssTime;
            dataList.add(data);
        }

        // Each share is total / bigtotal. With A = 2.0 and B = 2.0, bigtotal is 4.0 and each share
        // is 0.5. If every summed time is zero, the shares are NaN.
        for (ParetoSystemicChartData pdata : dataList) {
            pdata.setPer(pdata.getTotal() / bigtotal);
        }


        //sort
        Collections.sort(dataList, new Comparator<ParetoSystemicChartData>() {
            @Override
            public int compare(ParetoSystemicChartData o1, ParetoSystemicChartData o2) {
                // Negating the comparison sorts by share from the largest down. The sort is
                // stable, so tied shares keep the HashMap iteration order.
                return -Double.compare(o1.getPer(), o2.getPer());
            }
        });

        // Running share along the sorted list. Shares 0.5, 0.3 and 0.2 give 0.5, 0.8 and 1.0, the
        // last value being subject to floating-point rounding.
        double perAccum = 0;
        for (ParetoSystemicChartData pdata : dataList) {
            perAccum += pdata.getPer();
            pdata.setPerAccum(perAccum);
        }



        final ParetoSystemicReportPanel panel = new ParetoSystemicReportPanel(TITLE,
                Keys.Nombre, Keys.Nickname, Keys.Horas);
        panel.getParetoChart().getChart().addSubtitle(new TextTitle(ss.getName()));
        panel.getParetoChart().getChart().getLegend().setVisible(false);


        panel.updateForm(dataList);
        // Shows the sum of all bars, formatted with two decimals, beside the chart.
        panel.getPanelOptionesEast().add(new JLabel(Keys.get("Total") + ": " + RmesNumberFormat.format(2, bigtotal)));

        // clicking a subsystem bar opens the failure mode pareto of that subsystem
        panel.getParetoChart().getChartPanel().addChartMouseListener(new ChartMouseListener() {

            @Override
            public void chartMouseClicked(ChartMouseEvent cme) {

                // Clicks on anything but a bar, such as the plot background or an axis, do
                // nothing.
                if (!(cme.getEntity() instanceof CategoryItemEntity)) {
                    return;
                }
                CategoryItemEntity cie = (CategoryItemEntity) cme.getEntity();
                // The cast needs the chart's column keys to be ComparableString. Their key must be
                // the nickname passed to ParetoSystemicChartData, so that the map lookup finds the
                // clicked subsystem.
                ComparableString cs = (ComparableString) cie.getColumnKey();
                String nick = cs.getKey();
                Subsystem ssSelected = nickToSubsystem.get(nick);

                // These locals shadow the outer bigtotal and dataList, so the outer chart's data
                // is left as it was.
                double bigtotal = 0;
                java.util.List<ParetoSystemicChartData> dataList = new ArrayList<ParetoSystemicChartData>();

                //sumarize time of Failure Modes
                Map<FailureModeRf, Double> mapModeFilterBySubsystem = new HashMap<FailureModeRf, Double>();
                // Scans the same captured list again, keeps only the entries of the clicked
                // subsystem, and sums their time per failure mode. The steps mirror the subsystem
                // summing in initValues.
                for (EffectivenessCalculateDataTypes.SubsystemData e : list) {

                    if (!e.getSubsystem().equals(ssSelected)) {
                        continue;
                    }

                    Double value = mapModeFilterBySubsystem.get(e.getFailureMode());
                    if (value == null) {
                        value = 0d;
                        mapModeFilterBySubsystem.put(e.getFailureMode(), value);
                    }
                    mapModeFilterBySubsystem.put(e.getFailureMode(), value + e.getTime());

                }

                for (Map.Entry<FailureModeRf, Double> e : mapModeFilterBySubsystem.entrySet()) {

                    FailureModeRf fm = e.getKey();
                    Double fmHours = e.getValue();
                    // The failure mode code is the column key and its name is the label.
                    ParetoSystemicChartData data = new ParetoSystemicChartData(fm.getCode(), fm.getName());
                    data.setTotal(fmHours);
                    dataList.add(data);
                    bigtotal += fmHours;

                }

                for (ParetoSystemicChartData pdata : dataList) {
                    pdata.setPer(pdata.getTotal() / bigtotal);
                }


                //sort
                Collections.sort(dataList, new Comparator<ParetoSystemicChartData>() {
                    @Override
                    public int compare(ParetoSystemicChartData o1, ParetoSystemicChartData o2) {
                        return -Double.compare(o1.getPer(), o2.getPer());
                    }
                });

                double perAccum = 0;
                for (ParetoSystemicChartData pdata : dataList) {
                    perAccum += pdata.getPer();
                    pdata.setPerAccum(perAccum);
                }


                // This panel shadows the outer one only inside chartMouseClicked. chartMouseMoved
                // still sets the cursor on the outer chart.
                final ParetoSystemicReportPanel panel = new ParetoSystemicReportPanel(TITLE_FM, Keys.Nombre,
                        Keys.Modo_de_Falla, Keys.Horas);
                panel.getParetoChart().getChart().addSubtitle(new TextTitle(ssSelected.getName()));
                panel.getParetoChart().getChart().getLegend().setVisible(false);
                // Colours the single bar series yellow to set the failure mode chart apart from
                // the subsystem chart.
                panel.getParetoChart().getChart().getCategoryPlot().getRenderer(0).
                        setSeriesPaint(0, ColorsUtil.PARETOFMBARYELLOW);
                panel.updateForm(dataList);
                panel.getPanelOptionesEast().add(new JLabel(Keys.get("Total") + ": " + RmesNumberFormat.format(2, bigtotal)));


                // With no owner and application modality, setVisible below blocks this handler
                // until the dialog is disposed.
                final JDialog dialog = new JDialog(null, TITLE_FM, Dialog.ModalityType.APPLICATION_MODAL);
                dialog.setIconImage(new ImageIcon(getClass().getResource("/icons/16x16/mes.png")).getImage());
                dialog.getContentPane().setLayout(new BorderLayout());
                dialog.getContentPane().add(panel, BorderLayout.CENTER);


                JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
                JButton buttonClose = new JButton(Keys.Cerrar);
                buttonClose.addMouseListener(new MouseAdapter() {

                    @Override
                    public void mouseClicked(MouseEvent e) {

                        dialog.dispose();

                    }
                });
                panelButtons.add(buttonClose);
                dialog.getContentPane().add(panelButtons, BorderLayout.SOUTH);
                // Fixed size of 800 by 600, centred on the screen because the relative component
                // is null.
                dialog.setSize(800, 600);
                dialog.setLocationRelativeTo(null);
                dialog.setVisible(true);

            }

            @Override
            public void chartMouseMoved(ChartMouseEvent cme) {

                if (!(cme.getEntity() instanceof CategoryItemEntity)) {
                    panel.getParetoChart().getChartPanel().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                } else {
                    panel.getParetoChart().getChartPanel().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                }
            }
        });

        add(panel);

    }

    private void initComponents() {
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));
    }
}
