/*
 * Builds a Pareto chart of lost hours per subsystem for the data type `ftname` inside subsystem
 * `ss`. Rows whose subsystem is listed as an alias of another row's nickname are folded into that
 * owner, so each owner shows as one bar. Clicking a bar opens a modal dialog with a second Pareto
 * of hours per failure mode for the chosen subsystem. That dialog uses the same owner links, and a
 * further click there goes to `RmesFailureModeSeekerChartMouseListener`. All the work happens
 * once, in the constructor, and the click handler reuses the row list, the owner map and the
 * nickname lookup that it built.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataTypes;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartData;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicReportPanel;
import cl.cgs.rmes.calculators.pareto.sistemic.RmesFailureModeSeekerChartMouseListener;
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
import java.util.IdentityHashMap;
import java.util.List;
import java.util.ListIterator;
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

    /**
     * Title of the first chart, by subsystem; the dialog's chart and window take the failure-mode
     * title on the next line.
     */
    private static final String TITLE = Keys.get("Analisis_de_Perdidas_por_Inoperatividad");
    private static final String TITLE_FM = Keys.get("Analisis_de_Perdidas_por_Modo_de_Detencion");

    /**
     * Kept for the failure-mode seeker listener that the drill-down dialog attaches; the dialog
     * itself is created with no owner.
     */
    private Window window;
    private EffectivenessContext context;
    private Subsystem ss;
    /**
     * Key into the subsystem's per-type data, so it must be a key present for `ss`.
     */
    private String ftname;

    public OeeChartAlg2PanelSubsystem(Window window, EffectivenessContext context, Subsystem ss, String ftname) {
        this.window = window;
        this.context = context;
        this.ss = ss;
        this.ftname = ftname;
        // The layout must be set before `initValues` adds the chart panel to this panel.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
    }

    private void initValues() {
        // Requires `ss` to have an entry in the calculated data and `ftname` to have a list there.
        // The list is copied into a new `ArrayList`, so the removals below don't change the
        // context's own list.
        EffectivenessCalculateDataTypes ecdt = context.getCalculateData().getSsToData().get(ss);
        List<EffectivenessCalculateDataTypes.SubsystemData> list = new ArrayList<EffectivenessCalculateDataTypes.SubsystemData>(ecdt.getTypeToData().get(ftname));

        //Recorro la lista disminuyendo la cantidad de datos para tener solo por subsistemas
        ListIterator<EffectivenessCalculateDataTypes.SubsystemData> it = list.listIterator();
        // Nicknames already handled as owners; a row with one of these is skipped, so each
        // nickname claims aliases only once.
        List<String> listNicksRevised = new ArrayList<String>();
        // Maps each removed alias row to the row that claimed it. It compares rows by identity, so
        // two equal-looking rows stay separate entries.
        Map<EffectivenessCalculateDataTypes.SubsystemData, EffectivenessCalculateDataTypes.SubsystemData> aliasOwner = new IdentityHashMap<EffectivenessCalculateDataTypes.SubsystemData, EffectivenessCalculateDataTypes.SubsystemData>();
        // Assigns rows of subsystems listed as aliases to the first row seen for the owning
        // nickname, whose subsystem (followed through chains) they count for, so aliases don't
        // show as separate bars.
        while (it.hasNext()){
            EffectivenessCalculateDataTypes.SubsystemData ssData = it.next();
            String nick = ssData.getSubsystem().getNickname(); //nick to compare

            //Si ya fue revisado el nick salgo...
            if (listNicksRevised.contains(nick)) {
                continue;
            }
            //Si se puede comparar el nick
            listNicksRevised.add(nick);
            // A subsystem with no aliases keeps its row as it is and claims nothing.
            List<String> listAlias = ssData.getSubsystem().getAlias();
            if ( !listAlias.isEmpty() ) {
                //si la lista siguiente es del mismo subsitema fusiono
                //busco hacia adelante si están los cómplices
                while(it.hasNext()){
                    EffectivenessCalculateDataTypes.SubsystemData ssToRemove = it.next();
                    if ( !nick.equals(ssToRemove.getSubsystem().getNickname())  //no comparo con el mismo.
                            && listAlias.contains(ssToRemove.getSubsystem().getNickname())) {
                        aliasOwner.put(ssToRemove, ssData);
                        it.remove();
                    }
                }

                //busco hacia atras si están los cómplices
                while(it.hasPrevious()){
                    EffectivenessCalculateDataTypes.SubsystemData previous = it.previous();
                    if ( !nick.equals(previous.getSubsystem().getNickname()) //no comparo con el mismo
                            && listAlias.contains(previous.getSubsystem().getNickname())) {
                        aliasOwner.put(previous, ssData);
                        it.remove();
                    }
                }

            }
        }

        // The removed alias rows come back into the list so their hours are still counted. From
        // here on, `ownerOf` decides which subsystem they count for.
        list.addAll(aliasOwner.keySet());

        //Lleno el mapa para crear el gráfico
        Map<Subsystem,Double> mapFilterBySubsystem = new HashMap<Subsystem, Double>();
        for(EffectivenessCalculateDataTypes.SubsystemData e: list ){
            Subsystem  ssKey = ownerOf(aliasOwner, e);
            Double value  = mapFilterBySubsystem.get(ssKey);
            if (value == null) {
                value = 0D;
                mapFilterBySubsystem.put(ssKey, value);
            }
            mapFilterBySubsystem.put(ssKey, value + e.getTime() );
        }

        // Maps a bar's nickname back to its subsystem, because the click handler only receives the
        // column key string.
        Map<String, Subsystem> nickToSubsystem = new HashMap<String, Subsystem>();
        //prepare data to show in chart
        double bigtotal = 0;
        List<ParetoSystemicChartData> dataList = new ArrayList<ParetoSystemicChartData>();

        for ( Map.Entry<Subsystem, Double> e : mapFilterBySubsystem.entrySet() ) {
            Subsystem ss = e.getKey();
            Double ssTime = e.getValue();
            nickToSubsystem.put(ss.getNickname(),ss);
            ParetoSystemicChartData data = new ParetoSystemicChartData(ss.getNickname(),ss.getName());
            data.setTotal(ssTime);
            bigtotal += ssTime;
            dataList.add(data);
        }

        for ( ParetoSystemicChartData pdata  : dataList ) {            
            // Each share is the subsystem's hours over the sum of all hours. For example, 6h, 3h
            // and 1h give 0.6, 0.3 and 0.1.
            pdata.setPer( pdata.getTotal() / bigtotal );            
        }
        // Sorts by share, largest first, as a Pareto chart needs; the comparator's result is
        // negated to reverse `Double.compare`.
        Collections.sort(dataList, new Comparator<ParetoSystemicChartData>() {
            public int compare(ParetoSystemicChartData o1, ParetoSystemicChartData o2) {
                return -Double.compare(o1.getPer(), o2.getPer());
            }
        });

        // Running share in sorted order. For the shares 0.6, 0.3 and 0.1 this gives 0.6, 0.9 and
        // 1.0.
        double perAccum = 0;
        for ( ParetoSystemicChartData pdata  : dataList ) {
            perAccum += pdata.getPer();
            pdata.setPerAccum(perAccum);
        }

        final ParetoSystemicReportPanel panel = new ParetoSystemicReportPanel(OeeChartAlg2PanelSubsystem.TITLE, Keys.Nombre, Keys.Nickname, Keys.Horas);
        panel.getParetoChart().getChart().addSubtitle(new TextTitle(this.ss.getName()));
        panel.getParetoChart().getChart().getLegend().setVisible(false);
        panel.updateForm(dataList);
        // The total label shows the unrounded sum of hours across all bars.
        panel.getPanelOptionesEast().add(new JLabel(Keys.get("Total")+": "+RmesNumberFormat.format(bigtotal)));

        // Only clicks and moves over bars matter; anything else on the chart is ignored or resets
        // the cursor.
        panel.getParetoChart().getChartPanel().addChartMouseListener(new ChartMouseListener() {

            public void chartMouseClicked(ChartMouseEvent cme) {
                if ( !(cme.getEntity() instanceof CategoryItemEntity) ) {
                    return;
                }
                CategoryItemEntity cie = (CategoryItemEntity) cme.getEntity();
                // The column key is cast to `ComparableString`, and its key is looked up as a
                // nickname in `nickToSubsystem`.
                ComparableString cs = (ComparableString) cie.getColumnKey();
                String nick = cs.getKey();
                Subsystem ssSelected = nickToSubsystem.get(nick);

                //sort by desc total
                double bigtotal = 0;
                List<ParetoSystemicChartData> dataList = new ArrayList<ParetoSystemicChartData>();        
                Map<FailureModeRf, Double> mapModeFilterBySubsystem = new HashMap<FailureModeRf, Double>();
                // Walks the full row list, alias rows included, and keeps only the rows whose
                // resolved owner equals the clicked subsystem.
                for(EffectivenessCalculateDataTypes.SubsystemData e: list ){
                    // Alias rows count for their owner's subsystem, each under its own failure
                    // mode.
                    if (!ownerOf(aliasOwner, e).equals(ssSelected)) { continue; }
                    // Hours are summed per failure mode. An alias row adds to its own failure
                    // mode's total, under the owner's chart.
                    Double value  = mapModeFilterBySubsystem.get(e.getFailureMode());
                    if (value == null) {
                        value = 0D;
                        mapModeFilterBySubsystem.put(e.getFailureMode(), value);
                    }
                    mapModeFilterBySubsystem.put(e.getFailureMode(), value + e.getTime() );
                }

                for ( Map.Entry<FailureModeRf, Double> e : mapModeFilterBySubsystem.entrySet() ) {
                    FailureModeRf fm = e.getKey();
                    Double fmHours = e.getValue();
                    ParetoSystemicChartData data = new ParetoSystemicChartData(fm.getCode(),fm.getName());
                    data.setTotal(fmHours);
                    dataList.add(data);
                    bigtotal += fmHours;
                }
                
                // Same share, sort and running-share steps as the subsystem chart, applied to
                // failure-mode totals.
                for ( ParetoSystemicChartData pdata  : dataList ) {            
                    pdata.setPer( pdata.getTotal() / bigtotal );            
                }

                Collections.sort(dataList, new Comparator<ParetoSystemicChartData>() {
                    public int compare(ParetoSystemicChartData o1, ParetoSystemicChartData o2) {
                        return -Double.compare(o1.getPer(), o2.getPer());
                    }
                });

                //sumarize
                double perAccum = 0;
                for ( ParetoSystemicChartData pdata  : dataList ) {
                    perAccum += pdata.getPer();
                    pdata.setPerAccum(perAccum);
                }
                //show data
                final ParetoSystemicReportPanel panel = new ParetoSystemicReportPanel(TITLE_FM, Keys.Nombre, Keys.Modo_de_Falla, Keys.Horas);
                panel.getParetoChart().getChart().addSubtitle(new TextTitle(ssSelected.getName()));
                panel.getParetoChart().getChart().getLegend().setVisible(false);
                panel.getParetoChart().getChart().getCategoryPlot().getRenderer(0).setSeriesPaint(0, ColorsUtil.PARETOFMBARYELLOW);

                // Application-modal, so `setVisible(true)` at the end blocks until the dialog is
                // closed.
                final JDialog dialog = new JDialog(null, TITLE_FM, Dialog.ModalityType.APPLICATION_MODAL);
                dialog.setIconImage( new ImageIcon(getClass().getResource( "/icons/16x16/mes.png" )).getImage() );
                dialog.getContentPane().setLayout(new BorderLayout());
                dialog.getContentPane().add(panel, BorderLayout.CENTER);
                JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));

                // Clicks on failure-mode bars go to the seeker listener, which gets the window,
                // this panel, the context and the chosen subsystem.
                panel.getParetoChart().getChartPanel().addChartMouseListener( 
                                new RmesFailureModeSeekerChartMouseListener(window, panel, context, ssSelected));

                panel.updateForm(dataList);
                panel.getPanelOptionesEast().add(new JLabel(Keys.get("Total")+": "+RmesNumberFormat.format(bigtotal)));

                JButton buttonClose = new JButton(Keys.Cerrar);
                // Closes the dialog on a mouse click, not on a button action.
                buttonClose.addMouseListener(new MouseAdapter() {
                    public void mouseClicked(MouseEvent e) {
                        dialog.dispose();
                    }
                });
                panelButtons.add(buttonClose);
                dialog.getContentPane().add(panelButtons, BorderLayout.SOUTH);

                // Fixed size, centred on the screen because the location is relative to `null`.
                dialog.setSize(800,600);
                dialog.setLocationRelativeTo(null);
                dialog.setVisible(true);
            }

            // Shows a hand cursor only over bars, as a sign that they can be clicked.
            public void chartMouseMoved(ChartMouseEvent cme) {
                if ( !(cme.getEntity() instanceof CategoryItemEntity) ) {
                    panel.getParetoChart().getChartPanel().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    return;
                }
                panel.getParetoChart().getChartPanel().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }
        });
        this.add(panel);
    }

    private void initComponents() {
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
    }

    /**
     * Follows owner links from row to row until it reaches a row that has no owner, and returns
     * that row's subsystem. A row that was never claimed returns its own subsystem; a chain such
     * as C→B→A returns A's.
     */
    private static Subsystem ownerOf(
            Map<EffectivenessCalculateDataTypes.SubsystemData, EffectivenessCalculateDataTypes.SubsystemData> aliasOwner,
            EffectivenessCalculateDataTypes.SubsystemData e) {
        while (aliasOwner.containsKey(e)) {
            e = aliasOwner.get(e);
        }
        return e.getSubsystem();
    }

}
