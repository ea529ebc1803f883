/*
 * Shows the periods manager's named groups in a list and, when one is picked, loads that group's
 * intervals and announces them as a SELECT property change. A group can be chosen by double click,
 * by the select button, by name from a caller, or after editing groups in PeriodsSetterDialog
 * through the configure button. Each path stores the group's periods in intervals and fires SELECT
 * with the list, their overall span and the group name. The list model reads the chain's periods
 * manager on every call, so the panel keeps no copy of the groups and only needs a redraw through
 * updateForm or updateUI after they change.
 */
package cl.cgs.rmes.ide.periods.intervalchooser;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.manager.PeriodsManager;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.periods.models.PeriodsManagerException;
import cl.cgs.rmes.ide.periods.periodssetter.PeriodsSetterDialog;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.ASimpleListModel;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.List;

import javax.swing.JPanel;

public class IntervalsChooserPeriodsPanel extends javax.swing.JPanel {

    /**
     * Property name for a group selection; the new value is an Object array of the interval list,
     * the span from getFullUserInterval and the group name.
     */
    public static final String SELECT= "select";
    private Window window;
    private Chain chain;
    /**
     * Periods of the last selected group; null until a selection succeeds.
     */
    private List<IInterval> intervals;

    public IntervalsChooserPeriodsPanel(Window window, Chain chain) {
        this.window= window;
        this.chain= chain;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonConfigure.setText(Keys.get("Configurar"));
        buttonSelect.setText(Keys.get("Seleccionar"));
        Utilities.setTitledBorderText(panelCenter, Keys.get("Grupos_de_periodos"));
    }

    private void initValues() {
        // Replaces the placeholder model set by initComponents; size and elements come from the
        // live group list each time the list asks for them.
        list.setModel(new ASimpleListModel() {

            @Override
            public int getSize() {
                return chain.getPeriodsManager().getGroupList().size();
            }

            @Override
            public Object getElementAt(int index) {
                return chain.getPeriodsManager().getGroupList().get(index);
            }
        });
        list.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                // A double click acts like the select button; single clicks only change the list
                // selection.
                if (e.getClickCount() == 2) {
                    select();
                }
            }
        });
    }

    public List<IInterval> getIntervals() {
        return intervals;
    }

    /**
     * Span of the stored intervals, or null when none are loaded.
     */
    public IInterval getFullUserInterval() {
        return getFullUserInterval(intervals);
    }

    /**
     * Takes the smallest start and the largest end over all intervals; for example, [10,20] and
     * [5,15] give min 5 and max 20, so the span is [5,20]. The intervals need not be sorted, and
     * gaps between them fall inside the span.
     */
    public IInterval getFullUserInterval(List<IInterval> intvs) {
        if (intvs == null || intvs.isEmpty()) {
            return null;
        }
        // Boxed so that null marks that no interval has been read yet, letting the first interval
        // seed both bounds.
        Integer min= null;
        Integer max= null;
        for (IInterval interval : intvs) {
            min= min == null ? interval.getFrom() : Math.min(min, interval.getFrom());
            max= max == null ? interval.getTo() : Math.max(max, interval.getTo());
        }
        return IntervalFactory.create(min, max);
    }

    private void select() {
        int selectedIndex= list.getSelectedIndex();
        // -1 means nothing is selected, which gives a warning instead of loading.
        if (selectedIndex >= 0) {
            try {
                PeriodsManager pmanager= chain.getPeriodsManager();
                // If getPeriods or getGroupName throws, the warning shows the exception's
                // translated message and no event fires; if only getGroupName fails, intervals
                // already holds the new periods.
                intervals= pmanager.getPeriods(selectedIndex);
                String groupName= pmanager.getGroupName(selectedIndex);

                firePropertyChange(SELECT, null, new Object[] {intervals, getFullUserInterval(), groupName});
            } catch (PeriodsManagerException ex) {
                Utilities.showWarn(window, ex.getI18NMessage());
            }
        } else {
            Utilities.showWarn(window, Keys.get("Seleccione_un_grupo_de_la_lista"));
        }
    }

    public void select(String groupName) {
        try {
            PeriodsManager pmanager= chain.getPeriodsManager();
            // The periods are fetched by group name while the list highlight uses the index, and
            // both come from the same manager.
            int index= pmanager.indexOfGroup(groupName);
            intervals= pmanager.getPeriods(groupName);
            list.setSelectedIndex(index);
            // Redraws the list so it shows the new selection against the current group list.
            list.updateUI();
            firePropertyChange(SELECT, null, new Object[] {intervals, getFullUserInterval(), groupName});
        } catch (PeriodsManagerException ex) {
            Utilities.showWarn(window, ex.getI18NMessage());
        }
    }

    /**
     * Redraws the list after groups were added, removed or renamed elsewhere; the model reads the
     * manager live, so no other refresh is needed.
     */
    public void updateForm() {
        list.updateUI();
    }

    /**
     * No components are added to the left button area in this class, so callers can place their
     * own there; the right area holds configure and select.
     */
    public JPanel getPanelButtonsAreaLeft() {
        return panelButtonsAreaLeft;
    }

    public JPanel getPanelButtonsAreaRight() {
        return panelButtonsAreaRight;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        panelCenter= new javax.swing.JPanel();
        scrollList= new javax.swing.JScrollPane();
        list= new javax.swing.JList();
        panelButtonsArea= new javax.swing.JPanel();
        panelButtonsAreaLeft= new javax.swing.JPanel();
        panelButtonsAreaRight= new javax.swing.JPanel();
        buttonConfigure= new javax.swing.JButton();
        buttonSelect= new javax.swing.JButton();

        setPreferredSize(new java.awt.Dimension(280, 100));
        setLayout(new java.awt.BorderLayout());

        panelCenter.setBorder(javax.swing.BorderFactory.createTitledBorder("<Grupos_de_periodos>"));
        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));

        scrollList.setPreferredSize(new java.awt.Dimension(48, 50));

        // Placeholder model from the form editor; initValues replaces it during construction.
        list.setModel(new javax.swing.AbstractListModel() {
            String[] strings= { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };

            public int getSize() {
                return strings.length;
            }

            public Object getElementAt(int i) {
                return strings[i];
            }
        });
        scrollList.setViewportView(list);

        panelCenter.add(scrollList);

        add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtonsArea.setLayout(new java.awt.BorderLayout());

        panelButtonsAreaLeft.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        panelButtonsArea.add(panelButtonsAreaLeft, java.awt.BorderLayout.WEST);

        panelButtonsAreaRight.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonConfigure.setText("<Configurar>");
        buttonConfigure.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonConfigureActionPerformed(evt);
            }
        });

        panelButtonsAreaRight.add(buttonConfigure);

        buttonSelect.setText("<Seleccionar>");
        buttonSelect.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSelectActionPerformed(evt);
            }
        });

        panelButtonsAreaRight.add(buttonSelect);

        panelButtonsArea.add(panelButtonsAreaRight, java.awt.BorderLayout.EAST);

        add(panelButtonsArea, java.awt.BorderLayout.SOUTH);

    }
    // </editor-fold>//GEN-END:initComponents

    private void buttonSelectActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonSelectActionPerformed
        select();
    }//GEN-LAST:event_buttonSelectActionPerformed

    private void buttonConfigureActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonConfigureActionPerformed
        IInterval interval= Utilities.getDataInterval(chain.getRootSubsystem());
        // With no data interval, an interval built from the current moment is used, the same
        // fallback as the historic panel, so the dialog always gets date limits.
        interval= interval == null ? IntervalFactory.create(new Date(), 24.0) : interval;
        // The dialog opens on the selected group, or on group 0 when nothing is selected.
        int index= list.getSelectedIndex() >= 0 ? list.getSelectedIndex() : 0;
        PeriodsSetterDialog dialog= new PeriodsSetterDialog(window, chain.getPeriodsManager(), index);
        dialog.setDateLimits(interval.getFromAsDate(), interval.getToAsDate());
        dialog.showAcceptButton();
        dialog.showMe();

        // isOk is read right after showMe, so this relies on showMe returning only once the dialog
        // is closed.
        if (dialog.isOk()) {
            // A negative group index from the dialog falls back to group 0, which is also selected
            // in the list before loading.
            int selectedIndex= dialog.getSelectedGroupIndex() >= 0 ? dialog.getSelectedGroupIndex() : 0;
            list.setSelectedIndex(selectedIndex);
            try {
                PeriodsManager pmanager= chain.getPeriodsManager();
                intervals= pmanager.getPeriods(selectedIndex);
                String groupName= pmanager.getGroupName(selectedIndex);
                firePropertyChange(SELECT, null, new Object[] {intervals, getFullUserInterval(), groupName});
            } catch (PeriodsManagerException ex) {
                Utilities.showWarn(window, ex.getI18NMessage());
            }
        }
        // Runs whether or not the dialog was accepted, so the list matches the manager's groups
        // after the dialog even when it was cancelled.
        list.updateUI();
    }//GEN-LAST:event_buttonConfigureActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonConfigure;
    private javax.swing.JButton buttonSelect;
    private javax.swing.JList list;
    private javax.swing.JPanel panelButtonsArea;
    private javax.swing.JPanel panelButtonsAreaLeft;
    private javax.swing.JPanel panelButtonsAreaRight;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JScrollPane scrollList;
    // End of variables declaration//GEN-END:variables
}
