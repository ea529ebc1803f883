package cl.cgs.rdg.ui;

import cl.cgs.rdg.ui.model.RDGCalculator;
import cl.cgs.rdg.ui.model.RDGIndicators;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.ide.common.calendar.DatePanel;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Inputs of the report: the lists of subsystems of the chain to report (checked ones) and the
 * interval, from and to; calculate() works the indicators of every checked list out into the
 * context.
 */
@SuppressWarnings("serial")
public class RDGCalculatePanel extends JPanel {

    private final Window window;
    private final RDGContext context;
    private final List<JCheckBox> checks = new ArrayList<JCheckBox>();
    private final List<ListOfSubsystems> lists;
    private final DatePanel dateFrom;
    private final DatePanel dateTo;

    public RDGCalculatePanel(Window window, RDGContext context) {
        super(new BorderLayout());
        this.window = window;
        this.context = context;
        // Checkboxes are added in this list's order, so checks.get(i) always stands for
        // lists.get(i).
        lists = context.getChain().getListOfSubsystems();

        JPanel panelLists = new JPanel(new GridLayout(0, 1));
        ActionListener listener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                updateSelection();
            }
        };
        for (ListOfSubsystems los : lists) {
            JCheckBox check = new JCheckBox(los.getNameOfList());
            check.addActionListener(listener);
            checks.add(check);
            panelLists.add(check);
        }
        JScrollPane scroll = new JScrollPane(panelLists);
        scroll.setBorder(BorderFactory.createTitledBorder(Keys.get("Listas")));
        add(scroll, BorderLayout.CENTER);

        // By default the interval runs from one month before now until now.
        Calendar cal = Calendar.getInstance();
        Date to = cal.getTime();
        cal.add(Calendar.MONTH, -1);
        Date from = cal.getTime();
        dateFrom = new DatePanel(from, context.getChain().getWorkdayTime());
        dateTo = new DatePanel(to, context.getChain().getWorkdayTime());
        JPanel panelDates = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panelDates.setBorder(BorderFactory.createTitledBorder(Keys.get("Intervalo")));
        panelDates.add(dateFrom);
        panelDates.add(dateTo);
        add(panelDates, BorderLayout.NORTH);
        // Writes the initial selection, empty because no box is checked yet, into the context.
        updateSelection();
    }

    private void updateSelection() {
        List<ListOfSubsystems> selected = new ArrayList<ListOfSubsystems>();
        for (int i = 0; i < checks.size(); i++) {
            if (checks.get(i).isSelected()) {
                selected.add(lists.get(i));
            }
        }
        context.setSelectedListSs(selected);
    }

    /**
     * The interval between the two dates; null, after a warning, when it ends before it starts.
     */
    public IInterval getSelectedInterval() {
        Date from = dateFrom.getDate();
        Date to = dateTo.getDate();
        // Missing dates are rejected, and so are equal dates, because after() is strict.
        if (from == null || to == null || !to.after(from)) {
            Utilities.showWarn(window, Keys.get("Intervalo_no_valido"));
            return null;
        }
        return new Interval(from, to);
    }

    /**
     * Works out the indicators of the checked lists over the interval and leaves them in the
     * context; on failure the error is shown and the context keeps its former data.
     */
    public void calculate() {
        IInterval interval = getSelectedInterval();
        if (interval == null) {
            return;
        }
        // Reads the checkboxes again so the context holds the current selection even if it was
        // changed elsewhere.
        updateSelection();
        // The new interval is set before the calculation and stays in the context even if the
        // calculation fails.
        context.setInterval(interval);
        try {
            Map<ListOfSubsystems, RDGIndicators> data = new RDGCalculator(context).calculate();
            context.setData(data);
        } catch (Exception ex) {
            Utilities.showError(window, Keys.get("Error_al_calcular") + ": " + ex.getMessage());
        }
    }
}
