/*
 * Draws one subsystem as a titled box whose children are laid out small inside it, and turns mouse
 * and key input into calls on the owning DisplayPanel. The factory registers listeners, the panel
 * adds child displays, and configureLayout then places them and sizes the box. The selection
 * flags, the drag point and the moved flag form the state the mouse and key handlers share. Moves
 * made by dragging are saved once, when the button is released. Moves made with the keys are saved
 * on every key press, and both kinds raise the workspace's modified flag.
 */
package cl.cgs.rmes.display;

import cl.cgs.rmes.actions.CopyAction;
import cl.cgs.rmes.actions.DeleteAction;
import cl.cgs.rmes.actions.DisplayDataOptionsAction;
import cl.cgs.rmes.actions.MakeFractionAction;
import cl.cgs.rmes.actions.MakeLinearAction;
import cl.cgs.rmes.actions.MakeParallelAction;
import cl.cgs.rmes.actions.MakeRedundantAction;
import cl.cgs.rmes.actions.MakeStandByAction;
import cl.cgs.rmes.actions.MakeStockpileAction;
import cl.cgs.rmes.actions.PasteAction;
import cl.cgs.rmes.actions.UngroupAction;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.ide.main.WorkspaceFormConnector;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

/**
 * One element of the diagram: a box with the title of the subsystem and, inside, its children
 * drawn small (in a row for serial configurations, in a column for the redundant ones). It is
 * selected with a click (Ctrl adds to the selection), moved by dragging or with the arrow keys,
 * opened with a double click, and offers the editing actions on its popup menu.
 */
public class ExpandedMachineDisplay extends Display {

    /**
     * Used both as the empty border around the children and as the strut between two neighbouring
     * children.
     */
    private static final int GAP = 6;
    /**
     * Equipment boxes always get this size; configuration boxes are never smaller than it in
     * either direction.
     */
    private static final Dimension MIN_SIZE = new Dimension(120, 70);
    /**
     * The border is 3 pixels wide for a single selection and 2 for a multiple one.
     */
    private static final Color COLOR_SELECTED = new Color(30, 90, 200);

    private final DisplayPanel panel;
    /**
     * Children are drawn in the order they were added, but only once configureLayout runs.
     */
    private final List<CollapsedMachineDisplay> displays = new ArrayList<CollapsedMachineDisplay>();
    /**
     * Filled by ExpandedMachineDisplayFactory; each listener is told of every selection and every
     * double-click open.
     */
    private final List<ExpandedMachineDisplayListener> listeners = new ArrayList<ExpandedMachineDisplayListener>();
    private final JLabel labelTitle = new JLabel("", SwingConstants.CENTER);
    private final JLabel labelInfo = new JLabel("", SwingConstants.CENTER);
    private final JPanel content = new JPanel();

    /**
     * Stays null until setData or updateDisplayData is called; until then the title falls back to
     * NAME.
     */
    private DisplayInterfaceData data;
    private boolean selected;
    private boolean multipleSelection;
    /**
     * Kept in screen coordinates, so moving this component during a drag does not shift the
     * reference point. It is null when no left-button press is active, and then drags are ignored.
     */
    private Point lastDragPoint;
    /**
     * Set by a drag and read on release, so that display data is saved only when something
     * actually moved.
     */
    private boolean moved;

    public ExpandedMachineDisplay(DisplayPanel panel, Subsystem ss, DisplayInterfaceModel model) {
        super(ss, model);
        this.panel = panel;
        initValues();
    }

    private void initValues() {
        setLayout(new BorderLayout());
        // Needed for the arrow-key listener to receive events; mousePressed requests the focus.
        setFocusable(true);
        setBackground(Color.WHITE);

        labelTitle.setOpaque(true);
        labelTitle.setBackground(new Color(220, 228, 240));
        labelTitle.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
        add(labelTitle, BorderLayout.NORTH);

        content.setOpaque(false);
        content.setBorder(BorderFactory.createEmptyBorder(GAP, GAP, GAP, GAP));
        add(content, BorderLayout.CENTER);

        labelInfo.setBorder(BorderFactory.createEmptyBorder(0, 4, 2, 4));
        add(labelInfo, BorderLayout.SOUTH);

        // An equipment shows only its icon; configureLayout returns early for it, so any added
        // children are never placed.
        if (subsystem.isEquipment()) {
            content.setLayout(new BorderLayout());
            content.add(new JLabel(subsystem.getDefaultIcon()), BorderLayout.CENTER);
        }

        // Nothing is selected yet, so this sets the 1-pixel gray border.
        updateBorder();
        configureMachineTitle();

        // One adapter serves both press/release and drag events, so they share lastDragPoint and
        // moved.
        MouseAdapter mouse = new DisplayMouseListener();
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
        addKeyListener(new DisplayKeyListener());
    }

    public void addExpandedMachineDisplayListener(ExpandedMachineDisplayListener listener) {
        listeners.add(listener);
    }

    /**
     * Only records the child; it does not show until configureLayout is called.
     */
    public void addDisplay(CollapsedMachineDisplay display) {
        displays.add(display);
    }

    /**
     * Places the child displays inside the box and sizes the box to hold them.
     */
    public void configureLayout() {
        if (subsystem.isEquipment()) {
            setSize(MIN_SIZE);
            return;
        }
        // Clearing first lets configureLayout run again without duplicating children or struts.
        content.removeAll();

        MesNodeType type = subsystem.getMesNodeType();
        // Linear, stockpile and root subsystems lay their children out in a row; every other type,
        // such as parallel or redundant, stacks them in a column.
        boolean row = type == MesNodeType.LINEAR || type == MesNodeType.STOCKPILE || subsystem.isRoot();
        content.setLayout(new BoxLayout(content, row ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS));

        // A strut goes only between children, so n children get n-1 struts.
        for (int i = 0; i < displays.size(); i++) {
            if (i > 0) {
                content.add(row ? Box.createHorizontalStrut(GAP) : Box.createVerticalStrut(GAP));
            }
            content.add(displays.get(i));
        }

        // The preferred size comes from the new layout and is raised to MIN_SIZE. For example, a
        // preferred size of 100x50 gives 120x70, and 300x50 gives 300x70.
        Dimension pref = getPreferredSize();
        setSize(Math.max(pref.width, MIN_SIZE.width), Math.max(pref.height, MIN_SIZE.height));
        revalidate();
    }

    /**
     * Sets the title as the display data asks (name, nickname or both), followed by the type mark.
     */
    public void configureMachineTitle() {
        // Falls back to NAME when no data is set or the data has no title style.
        MachineDisplayTitle title = (data != null && data.getMachineDisplayTitle() != null)
                ? data.getMachineDisplayTitle() : MachineDisplayTitle.NAME;
        // For example, the NICKNAME style gives the nickname followed by a space and the type's
        // nick.
        labelTitle.setText(title.getTitle(subsystem) + " " + subsystem.getMesNodeType().getNick());
        setToolTipText(subsystem.getName() + " (" + subsystem.getNickname() + ") - " + subsystem.getMesNodeType().getI18NName());
    }

    /**
     * Refreshes what the box shows of the model: the title and, for a partial redundancy, how many
     * of its members must work.
     */
    public void configure() {
        configureMachineTitle();
        // For a redundant type, the footer shows minimum working over child count, for example
        // "2/3"; for any other type it is blank.
        if (subsystem.getMesNodeType().isRedundant()) {
            labelInfo.setText(subsystem.getMinToWork() + "/" + subsystem.getChildCount());
        } else {
            labelInfo.setText("");
        }
        repaint();
    }

    public DisplayInterfaceData getData() {
        return data;
    }

    public void setData(DisplayInterfaceData dd) {
        // The data is stored before configure runs, so the title uses its style.
        this.data = dd;
        // A null location, a null or non-positive size and a null colour each leave the current
        // value in place.
        if (dd.getLocation() != null) {
            setLocation(dd.getLocation());
        }
        Dimension size = dd.getSize();
        if (size != null && size.width > 0 && size.height > 0) {
            setSize(size);
        }
        if (dd.getBackgroundColor() != null) {
            setBackground(dd.getBackgroundColor());
        }
        configure();
    }

    /**
     * Writes the place and size the box has now into its display data.
     */
    public void updateDisplayData() {
        // Creates the data from the model on first use, so this works even when setData was never
        // called.
        if (data == null) {
            data = model.createData();
        }
        data.setLocation(getLocation());
        data.setSize(getSize());
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        updateBorder();
    }

    public boolean isMultipleSelection() {
        return multipleSelection;
    }

    public void setMultipleSelection(boolean multipleSelection) {
        this.multipleSelection = multipleSelection;
        updateBorder();
    }

    private void updateBorder() {
        if (selected) {
            setBorder(BorderFactory.createLineBorder(COLOR_SELECTED, multipleSelection ? 2 : 3));
        } else {
            setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
        }
        repaint();
    }

    /**
     * The add argument is true for a Ctrl-click, which toggles this element in the list from
     * panel.getSelectedDisplays and marks it as part of a multiple selection. A plain click on an
     * element that is already selected and listed leaves the selection as it is, so the other
     * selected elements stay selected for a drag. Listeners are told in every case.
     */
    private void select(boolean add) {
        List<Subsystem> selection = panel.getSelectedDisplays();
        if (add) {
            // Ctrl+click toggles this element in the current selection.
            boolean now = !selected;
            setSelected(now);
            setMultipleSelection(true);
            // The contains check keeps the subsystem from being listed twice.
            if (now && !selection.contains(subsystem)) {
                selection.add(subsystem);
            } else if (!now) {
                selection.remove(subsystem);
            }
        } else if (!selected || !selection.contains(subsystem)) {
            panel.selectSingleDisplay(subsystem);
        }
        for (ExpandedMachineDisplayListener listener : listeners) {
            listener.displaySelected(this);
        }
    }

    /**
     * Does nothing when the connector, the workspace form interface or its workspace is null.
     */
    private void markModified() {
        WorkspaceFormConnector connector = model.getConnector();
        WorkspaceFormInterface wsf = connector != null ? connector.getWorkspaceFormInterface() : null;
        if (wsf != null && wsf.getWorkspace() != null) {
            wsf.getWorkspace().raiseModifiedFlag();
        }
    }

    private void showPopup(MouseEvent e) {
        // Right-clicking an element that is not selected first makes it the only selection.
        if (!selected) {
            panel.selectSingleDisplay(subsystem);
        }
        WorkspaceFormConnector connector = model.getConnector();
        JPopupMenu popup = new JPopupMenu();

        popup.add(new JMenuItem(model.getPropertiesAction()));
        popup.addSeparator();
        popup.add(new JMenuItem(new CopyAction(connector)));
        JMenuItem paste = new JMenuItem(new PasteAction(connector));
        // Paste is shown but disabled when the model reports nothing to paste.
        paste.setEnabled(model.canPaste());
        popup.add(paste);
        popup.add(new JMenuItem(new DeleteAction(connector)));
        popup.addSeparator();

        JMenu group = new JMenu(model.i18n("Agrupar_en"));
        group.add(new MakeLinearAction(connector));
        group.add(new MakeParallelAction(connector));
        group.add(new MakeStandByAction(connector));
        group.add(new MakeFractionAction(connector));
        group.add(new MakeRedundantAction(connector));
        group.add(new MakeStockpileAction(connector));
        popup.add(group);
        JMenuItem ungroup = new JMenuItem(new UngroupAction(connector));
        // Ungroup is disabled for equipment.
        ungroup.setEnabled(!subsystem.isEquipment());
        popup.add(ungroup);
        popup.addSeparator();

        JMenu align = new JMenu(model.i18n("Alinear"));
        align.add(createAlignItem(model.i18n("Horizontal"), true));
        align.add(createAlignItem(model.i18n("Vertical"), false));
        popup.add(align);

        JMenu titles = new JMenu(model.i18n("Titulo"));
        // Adds one entry per title style; the chosen style goes to the panel through
        // updateMachineDisplayTitles.
        for (final MachineDisplayTitle title : MachineDisplayTitle.values()) {
            JMenuItem item = new JMenuItem(title.toString());
            item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ev) {
                    panel.updateMachineDisplayTitles(title);
                }
            });
            titles.add(item);
        }
        popup.add(titles);
        popup.add(new JMenuItem(new DisplayDataOptionsAction(connector)));

        // Plug-in entries are added last, after all the built-in items.
        model.configurePluginActions(popup, subsystem);
        popup.show(this, e.getX(), e.getY());
    }

    private JMenuItem createAlignItem(String text, final boolean horizontal) {
        JMenuItem item = new JMenuItem(text);
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                // Alignment runs first, then the workspace is marked as modified, then the panel
                // is asked to update its display.
                panel.realocateMenuClick(horizontal);
                markModified();
                panel.updateDisplay();
            }
        });
        return item;
    }

    private class DisplayMouseListener extends MouseAdapter {

        @Override
        public void mousePressed(MouseEvent e) {
            // The focus is taken on every press so that arrow keys work on this box afterwards.
            requestFocusInWindow();
            moved = false;
            // The popup trigger is checked on both press and release because Swing reports it on
            // press on some platforms and on release on others.
            if (e.isPopupTrigger()) {
                showPopup(e);
                return;
            }
            if (e.getButton() == MouseEvent.BUTTON1) {
                lastDragPoint = e.getLocationOnScreen();
                select((e.getModifiersEx() & InputEvent.CTRL_DOWN_MASK) != 0);
            }
        }

        @Override
        public void mouseDragged(MouseEvent e) {
            if (lastDragPoint == null) {
                return;
            }
            Point now = e.getLocationOnScreen();
            int dx = now.x - lastDragPoint.x;
            int dy = now.y - lastDragPoint.y;
            // Zero-length moves are skipped. For example, if the last point was (100,200) and the
            // pointer is now at (103,198), the panel gets dx=3 and dy=-2, and the new point
            // becomes the reference.
            if (dx != 0 || dy != 0) {
                panel.moveSelectedMachines(dx, dy);
                lastDragPoint = now;
                moved = true;
            }
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            // The drag point is cleared before the popup check, so no later drag reuses it.
            lastDragPoint = null;
            if (e.isPopupTrigger()) {
                showPopup(e);
                return;
            }
            // A click with no movement saves nothing and does not mark the workspace as modified.
            if (moved) {
                panel.saveDisplayData();
                markModified();
                moved = false;
            }
        }

        @Override
        public void mouseClicked(MouseEvent e) {
            // Only left-button clicks are handled.
            if (e.getButton() != MouseEvent.BUTTON1) {
                return;
            }
            // An equipment is shown on the tree with one click; a configuration is opened (its
            // own diagram shown) with a double click.
            if (e.getClickCount() == 2 || (subsystem.isEquipment() && e.getClickCount() == 1
                    && (e.getModifiersEx() & InputEvent.CTRL_DOWN_MASK) == 0)) {
                panel.firePropertyChangeSubsystemSelected(subsystem);
                if (e.getClickCount() == 2) {
                    for (ExpandedMachineDisplayListener listener : listeners) {
                        listener.displayOpened(ExpandedMachineDisplay.this);
                    }
                }
            }
        }
    }

    private class DisplayKeyListener extends KeyAdapter {

        @Override
        public void keyPressed(KeyEvent e) {
            // Holding Shift moves 10 pixels per key press instead of 1.
            int step = e.isShiftDown() ? 10 : 1;
            int dx = 0;
            int dy = 0;
            switch (e.getKeyCode()) {
                case KeyEvent.VK_LEFT:
                    dx = -step;
                    break;
                case KeyEvent.VK_RIGHT:
                    dx = step;
                    break;
                case KeyEvent.VK_UP:
                    dy = -step;
                    break;
                case KeyEvent.VK_DOWN:
                    dy = step;
                    break;
                default:
                    // Other keys return here without being consumed, so they reach other
                    // listeners.
                    return;
            }
            // Unlike a drag, each key press saves the display data and marks the workspace as
            // modified right away.
            panel.moveSelectedMachines(dx, dy);
            panel.saveDisplayData();
            markModified();
            e.consume();
        }
    }
}
