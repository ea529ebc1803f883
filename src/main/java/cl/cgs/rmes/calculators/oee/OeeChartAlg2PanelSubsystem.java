/*
 * Draws a Pareto chart of micro-event time per subsystem for one subsystem and one failure-type
 * name. initValues loads the micro-events from the context and works on copies. It can reassign
 * entries of alias subsystems to the subsystem they alias, then sums time per subsystem and turns
 * the sums into descending shares with a running total. The result goes into a
 * ParetoSystemicReportPanel that replaces this panel's content. Its alias checkbox flips
 * groupAlias and reruns initValues, and chart clicks go to a listener that is given the entry list
 * and a nickname-to-subsystem map.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataByType.Microevent;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartData;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicReportPanel;
import cl.cgs.rmes.common.ChainHelper;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jfree.chart.title.TextTitle;

public class OeeChartAlg2PanelSubsystem extends JPanel {

    private static final String TITLE = Keys.get("Analisis_de_Perdidas_por_Inoperatividad");
    private static final String TITLE_FM = Keys.get("Analisis_de_Perdidas_por_Modo_de_Detencion");

    private Window window;
    private EffectivenessContext context;
    private Subsystem ss;
    /**
     * Selects which micro-events are loaded and also becomes part of the CSV export file name.
     */
    private String ftname;

    /**
     * Shared by initValues and the checkbox listener. It is true on the first build, so aliases
     * stay grouped until the user clears the box.
     */
    private Boolean groupAlias = true;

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

        List<Microevent> micros;
        micros = this.context.getCalculateData().loadMicroevents(ss, ftname);

        // With no micro-events nothing is built, and on a rebuild the previous panel stays on
        // screen.
        if (micros == null) {
            return;
        }

        // Works on duplicates because the alias merge below calls setSubsystem.
        List<Microevent> list = new ArrayList<Microevent>();
        for (Microevent micro : micros) {
            list.add(micro.duplicate());
        }

        if (groupAlias) {
            // merge the time of alias subsystems into the subsystem they point to
            ListIterator<Microevent> it = list.listIterator();
            List<String> listNicksChecked = new ArrayList<String>();
            ChainHelper.getInstance().getNickAliasMap(context.getChain());

            // For each nickname, entries whose alias list contains it are moved to the subsystem of
            // the first entry with that nickname, keeping their own failure mode. Example: A(5) and
            // B(3) with alias [A] give A 8 hours.
            while (it.hasNext()) {
                Microevent micro = it.next();
                String nickNode = micro.getSubsystem().getNickname();
                // The backward scan below leaves the iterator at the start, so the outer loop
                // walks the list again from the first entry. Nicknames already handled are skipped
                // here, so each distinct nickname is processed once.
                if (listNicksChecked.contains(nickNode)) {
                    continue;
                }
                listNicksChecked.add(nickNode);
                // Forward pass over the entries after micro; entries that share micro's nickname
                // are left alone.
                while (it.hasNext()) {
                    Microevent next = it.next();
                    String nickNext = next.getSubsystem().getNickname();
                    if (nickNode.equals(nickNext)) {
                        continue;
                    }
                    if (next.getSubsystem().getAlias().contains(nickNode)) {
                        next.setSubsystem(micro.getSubsystem());
                    }
                }
                // Backward pass to the start of the list, so entries before micro are checked as
                // well.
                while (it.hasPrevious()) {
                    Microevent micro2 = it.previous();
                    String nickNext = micro2.getSubsystem().getNickname();
                    if (nickNode.equals(nickNext)) {
                        continue;
                    }
                    if (micro2.getSubsystem().getAlias().contains(nickNode)) {
                        micro2.setSubsystem(micro.getSubsystem());
                    }
                }
            }

            // Second pass: each entry whose subsystem still lists aliases is moved to the
            // subsystem that the chain's nickname map returns for its first alias.
            for (Iterator<Microevent> it2 = list.iterator(); it2.hasNext();) {
                Microevent micro = it2.next();
                if (micro.getSubsystem().getAlias().isEmpty()) {
                    continue;
                }
                String nickOriginal = micro.getSubsystem().getAlias().get(0);
                Subsystem ssOriginal = ChainHelper.getInstance().getNickMap(context.getChain()).get(nickOriginal);
                micro.setSubsystem(ssOriginal);
            }
        }

        // Holds total time per subsystem, so entries moved together above fall under one key, e.g.
        // times 5 and 3 on the same subsystem give 8.
        Map<Subsystem, Double> mapFilterBySubsystem = new HashMap<Subsystem, Double>();

        for (Microevent micro : list) {

            Subsystem ssKey = micro.getSubsystem();
            Double value = mapFilterBySubsystem.get(ssKey);
            if (value == null) {
                value = 0d;
                mapFilterBySubsystem.put(ssKey, value);
            }
            mapFilterBySubsystem.put(ssKey, value + micro.getTime());
        }

        Map<String, Subsystem> nickToSubsystem = new HashMap<String, Subsystem>();
        double bigtotal = 0;

        List<ParetoSystemicChartData> dataList = new ArrayList<ParetoSystemicChartData>();
        for (Map.Entry<Subsystem, Double> e : mapFilterBySubsystem.entrySet()) {
            Subsystem ss = e.getKey();
            Double ssTime = e.getValue();

            // Lets the chart listener turn a clicked nickname back into its subsystem.
            nickToSubsystem.put(ss.getNickname(), ss);

            ParetoSystemicChartData data = new ParetoSystemicChartData(ss.getNickname(), ss.getName());
            data.setTotal(ssTime);
            bigtotal += ssTime;
            dataList.add(data);
        }

        for (ParetoSystemicChartData pdata : dataList) {
            // Share of the grand total, e.g. 8 of 10 hours gives 0.8. If every time is zero, the
            // shares are NaN.
            pdata.setPer(pdata.getTotal() / bigtotal);
        }

        Collections.sort(dataList, new Comparator<ParetoSystemicChartData>() {

            @Override
            public int compare(ParetoSystemicChartData o1, ParetoSystemicChartData o2) {
                // The negated compare sorts the largest share first, which the running total below
                // depends on.
                return -Double.compare(o1.getPer(), o2.getPer());
            }

        });

        double perAccum = 0;
        for (ParetoSystemicChartData pdata : dataList) {
            // Running share, e.g. shares 0.5, 0.3 and 0.2 give 0.5, 0.8 and 1.0.
            perAccum += pdata.getPer();
            pdata.setPerAccum(perAccum);
        }

        ParetoSystemicReportPanel panel = new ParetoSystemicReportPanel(TITLE, Keys.Nombre, Keys.Nickname, Keys.Horas);
        panel.getParetoChart().getChart().addSubtitle(new TextTitle(ss.getName()));
        panel.getParetoChart().getChart().getLegend().setVisible(false);
        panel.getParetoChart().setCsvExportFilename(ss.getName() + "_" + ftname + "_paretoImpactoSistemico_subsistemas.csv");
        panel.updateForm(dataList);

        panel.getPanelOptionesEast().add(new JLabel(Keys.get("Total") + ": " + RmesNumberFormat.format(bigtotal)));

        panel.getCheckGroupAlias().setSelected(groupAlias);
        panel.getCheckGroupAlias().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                JCheckBox check = (JCheckBox) evt.getSource();
                groupAlias = check.isSelected();
                // Rebuilds the whole chart from the context with the new setting, which discards
                // the panel that owns this checkbox.
                initValues();
                System.out.println("actualizado, groupAlias = " + groupAlias.toString());
            }
        });

        // The listener receives the copies as regrouped above, together with the nickname map
        // built from the summed subsystems.
        OeeChartAlg2PanelSubsystemChartListener listener = new OeeChartAlg2PanelSubsystemChartListener(window, panel, context, list, nickToSubsystem, TITLE_FM);
        panel.getParetoChart().getChartPanel().addChartMouseListener(listener);

        // Clears the previous panel so a rebuild replaces it instead of stacking a second one, and
        // lays out and shows the new one.
        removeAll();
        add(panel);
        revalidate();
        repaint();

    }

    private void initComponents() {

        // A single-axis layout whose only child is the report panel that initValues adds.
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
    }
}
