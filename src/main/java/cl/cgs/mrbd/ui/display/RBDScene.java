/*
 * Shows each Subsystem as a node widget in a NetBeans Visual Library graph scene, and draws no
 * edges. Construction builds a background layer for the rubber-band rectangle and a main layer for
 * nodes. It also builds one popup menu whose actions work through an RBDWorkspaceFormConnector,
 * and adds zoom, pan, wheel-pan and rectangle-select actions to the scene. Every node shares one
 * move action, so dragging a selected node moves all selected nodes by the same offset. A listener
 * swaps borders on selection and hover, and mirrors a single selected node to the display panel's
 * tree.
 */
package cl.cgs.mrbd.ui.display;

import cl.cgs.mrbd.ui.RBDWorkspaceFormConnector;
import cl.cgs.rmes.actions.AlignAction;
import cl.cgs.rmes.actions.CopyAction;
import cl.cgs.rmes.actions.DeleteAction;
import cl.cgs.rmes.actions.MachinePropsAction;
import cl.cgs.rmes.actions.PasteAction;
import cl.cgs.rmes.common.DisplayData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Color;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

import org.netbeans.api.visual.action.ActionFactory;
import org.netbeans.api.visual.action.MoveProvider;
import org.netbeans.api.visual.action.RectangularSelectDecorator;
import org.netbeans.api.visual.action.WidgetAction;
import org.netbeans.api.visual.border.BorderFactory;
import org.netbeans.api.visual.graph.GraphScene;
import org.netbeans.api.visual.model.ObjectSceneEvent;
import org.netbeans.api.visual.model.ObjectSceneEventType;
import org.netbeans.api.visual.model.ObjectSceneListener;
import org.netbeans.api.visual.model.ObjectState;
import org.netbeans.api.visual.widget.LayerWidget;
import org.netbeans.api.visual.widget.Scene;
import org.netbeans.api.visual.widget.Widget;
import org.netbeans.modules.visual.action.ObjectSceneRectangularSelectProvider;

public class RBDScene extends GraphScene<Subsystem, String> {

    /**
     * Kept only to build the connector in initValues.
     */
    private Window window;
    private RBDDisplayPanel display;
    private RBDWorkspaceFormConnector connector;
    private LayerWidget mainLayer;
    private LayerWidget backgroundLayer;
    /**
     * One instance shared by every node widget; it must exist before the first node is added,
     * which the constructor guarantees by calling initValues.
     */
    private WidgetAction moveAction;
    //menu
    private JPopupMenu menu;
    private JMenuItem menuitemCopy;
    private JMenuItem menuitemPaste;
    private JMenuItem menuitemDelete;
    private JMenuItem menuitemProps;
    private JMenu menuAlign;
    private JMenuItem menuitemAlignVertical;
    private JMenuItem menuitemAlignHorizontal;
    private JMenuItem menuitemResetStartPoint;
    /**
     * Also handed to each RBDWidget, so right-clicking a node or the empty canvas opens the same
     * menu.
     */
    private RBDScenePopupMenuProvider menuProvider;

    /**
     * Both fields must be set before initValues, because the connector is built from them.
     */
    public RBDScene(Window window, RBDDisplayPanel display) {
        this.window = window;
        this.display = display;
        initValues();
    }

    /**
     * The background layer is added first so it paints beneath the main layer, keeping the
     * selection rectangle behind the nodes.
     */
    private void initValues() {
        connector = new RBDWorkspaceFormConnector(window, display);
        addChild(backgroundLayer = new LayerWidget(this));
        addChild(mainLayer = new LayerWidget(this));

        menuitemCopy = new JMenuItem(new CopyAction(connector));
        menuitemPaste = new JMenuItem(new PasteAction(connector));
        menuitemDelete = new JMenuItem(new DeleteAction(connector));
        menuitemProps = new JMenuItem(new MachinePropsAction(connector));
        menuAlign = new JMenu(Keys.get("Alinear"));
        // The two align items differ only in the second flag passed to AlignAction.
        menuitemAlignVertical = new JMenuItem(new AlignAction(connector, false, false, false));
        menuitemAlignHorizontal = new JMenuItem(new AlignAction(connector, false, true, false));
        menuAlign.add(menuitemAlignVertical);
        menuAlign.add(menuitemAlignHorizontal);
        menuitemResetStartPoint = new JMenuItem(Keys.get2("Punto de insercion"));
        menuitemResetStartPoint.setToolTipText(Keys.get2("Reiniciar punto de insercion a su valor original"));
        menuitemResetStartPoint.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // A static call, so it does not depend on the current selection.
                DisplayData.resetStartPoint();
            }
        });
        menu = new JPopupMenu();
        menu.add(menuitemCopy);
        menu.add(menuitemPaste);
        menu.add(menuitemDelete);
        menu.add(new JSeparator());
        menu.add(menuAlign);
        menu.add(menuitemResetStartPoint);
        menu.add(menuitemProps);

        menuProvider = new RBDScenePopupMenuProvider(this);
        // Registered on the scene itself, so the menu also opens on empty canvas.
        getActions().addAction(ActionFactory.createPopupMenuAction(menuProvider));
        getActions().addAction(ActionFactory.createZoomAction());
        getActions().addAction(ActionFactory.createPanAction());
        // The rectangle is drawn in the background layer, and the provider selects the scene
        // objects whose widgets fall inside it.
        getActions().addAction(ActionFactory.createRectangularSelectAction(
                new RBDRectangularSelectDecorator(this),
                backgroundLayer,
                new ObjectSceneRectangularSelectProvider(this)));

        getActions().addAction(ActionFactory.createWheelPanAction());
        // No move strategy is given; only MultiMoveProvider, which spreads one node's drag to the
        // whole selection.
        moveAction = ActionFactory.createMoveAction(null, new MultiMoveProvider());
        // Only selection and hover events are subscribed, which is why the listener's other
        // callbacks are empty.
        addObjectSceneListener(new RBDSceneObjectSceneListener(), new ObjectSceneEventType[]{ObjectSceneEventType.OBJECT_SELECTION_CHANGED, ObjectSceneEventType.OBJECT_HOVER_CHANGED});
    }

    /**
     * Called by GraphScene when a node is added; the returned widget is what findWidget later
     * returns for that subsystem.
     */
    @Override
    protected Widget attachNodeWidget(Subsystem ss) {
        RBDWidget widget = new RBDWidget(this, ss);
        widget.getActions().addAction(createSelectAction());
        widget.getActions().addAction(ActionFactory.createResizeAction());
        widget.getActions().addAction(moveAction);
        widget.getActions().addAction(createObjectHoverAction());
        mainLayer.addChild(widget);
        return widget;
    }

    @Override
    protected Widget attachEdgeWidget(String edge) {
        // Edges get no widget, so nothing is drawn for them.
        return null;
    }

    @Override
    protected void attachEdgeSourceAnchor(String edge, Subsystem oldSourceNode, Subsystem sourceNode) {
    }

    @Override
    protected void attachEdgeTargetAnchor(String edge, Subsystem oldTargetNode, Subsystem targetNode) {
    }

    /**
     * Copy, delete and properties are enabled only while the display has a selection, and paste
     * only while its clipboard holds data. Align and reset stay enabled, and the same menu
     * instance is returned each time.
     */
    public JPopupMenu getMenu() {
        menuitemCopy.setEnabled(!display.getSelectedDisplays().isEmpty());
        menuitemPaste.setEnabled(display.getClipBoard().gotData());
        menuitemDelete.setEnabled(!display.getSelectedDisplays().isEmpty());
        menuitemProps.setEnabled(!display.getSelectedDisplays().isEmpty());

        return menu;
    }

    public RBDScenePopupMenuProvider getMenuProvider() {
        return menuProvider;
    }

    public void clear() {
        // Objects are copied first because removeNode changes the scene's object set while it is
        // iterated. Every object is cast to Subsystem, so the scene is expected to hold only
        // nodes.
        Set objects = new HashSet(getObjects());
        Iterator it = objects.iterator();
        while (it.hasNext()) {
            Object o = it.next();
            removeNode((Subsystem) o);
        }
    }

    /**
     * Replaces the whole selection with this one subsystem, and does nothing if it has no widget
     * in the scene. The change fires selectionChanged, which may push it back to the tree.
     */
    public void select(Subsystem ssDisplay) {
        Widget w = this.findWidget(ssDisplay);
        if (w != null) {
            HashSet<Object> selection = new HashSet<Object>();
            selection.add(ssDisplay);
            setSelectedObjects(selection);
        }
    }

    /**
     * Holds state for one drag at a time: originals maps each moving widget to its start point,
     * and original is the dragged widget's start. setNewLocation relies on both having been filled
     * earlier in the same drag.
     */
    private class MultiMoveProvider implements MoveProvider {

        private HashMap<Widget, Point> originals = new HashMap<Widget, Point>();
        private Point original;

        public MultiMoveProvider() {
        }

        @Override
        public void movementStarted(Widget widget) {
            // A node drag records every selected node's start; any other widget records only
            // itself.
            Object object = findObject(widget);
            if (isNode(object)) {
                for (Object o : getSelectedObjects()) {
                    if (isNode(o)) {
                        Widget w = findWidget(o);
                        if (w != null) {
                            originals.put(w, w.getPreferredLocation());
                        }
                    }
                }
            } else {
                originals.put(widget, widget.getPreferredLocation());
            }
        }

        @Override
        public void movementFinished(Widget widget) {
            // Cleared so widgets from this drag are not moved by the next one.
            originals.clear();
            original = null;
        }

        @Override
        public Point getOriginalLocation(Widget widget) {
            original = widget.getPreferredLocation();
            return original;
        }

        @Override
        public void setNewLocation(Widget widget, Point location) {
            // Offsets are measured from fixed start points, not added up. E.g. original (100,50)
            // and location (130,40) give dx=30, dy=-10, so a node that started at (200,80) moves
            // to (230,70).
            int dx = location.x - original.x;
            int dy = location.y - original.y;
            for (Map.Entry<Widget, Point> entry : originals.entrySet()) {
                Point point = entry.getValue();
                entry.getKey().setPreferredLocation(new Point(point.x + dx, point.y + dy));
            }
        }
    }

    /**
     * Creates one selection widget up front and returns it again for every rectangle drag.
     */
    private class RBDRectangularSelectDecorator implements RectangularSelectDecorator {

        private final Widget selectionWidget;

        public RBDRectangularSelectDecorator(Scene scene) {
            selectionWidget = new Widget(scene);
            selectionWidget.setBorder(BorderFactory.createDashedBorder(Color.BLACK, 5, 5));
        }

        @Override
        public Widget createSelectionWidget() {
            return selectionWidget;
        }
    }

    public class RBDSceneObjectSceneListener implements ObjectSceneListener {

        @Override
        public void selectionChanged(ObjectSceneEvent ose, Set<Object> unselecteds, Set<Object> selecteds) {
            // Assumes every object in the event has a widget, since the result is used without a
            // null check.
            for (Object sel : unselecteds) {
                Widget w = ose.getObjectScene().findWidget(sel);
                w.setBorder(RBDSceneUtils.BORDER_DEFAULT);
            }
            for (Object sel : selecteds) {
                Widget w = ose.getObjectScene().findWidget(sel);
                w.setBorder(RBDSceneUtils.BORDER_SELECTED);
            }
            // Only a single-node selection is mirrored. It is pushed only when index 1 of the tree
            // data, cast to a Subsystem list, holds at most one entry, so a multi-selection on the
            // tree is left alone.
            if (selecteds.size() == 1) {
                Object[] selectedDataOnTree = RBDScene.this.display.getSelectedDataOnTree();
                if (selectedDataOnTree != null) {
                    List<Subsystem> list = (List<Subsystem>) selectedDataOnTree[1];
                    if (list.size() <= 1) {
                        Subsystem ss = (Subsystem) selecteds.iterator().next();
                        RBDScene.this.display.setSelectedSubsystemOnTree(ss);
                    }
                }
            }
        }

        /**
         * The selected border takes priority over hover, so leaving a node restores the selected
         * or default border. Either object may lack a widget, and that side is then skipped.
         */
        @Override
        public void hoverChanged(ObjectSceneEvent ose, Object unhover, Object hover) {
            boolean selected;
            Widget w = ose.getObjectScene().findWidget(unhover);
            if (w != null) {
                ObjectState state = ose.getObjectScene().getObjectState(unhover);
                selected = state != null ? state.isSelected() : false;
                if (selected) {
                    w.setBorder(RBDSceneUtils.BORDER_SELECTED);
                } else {
                    w.setBorder(RBDSceneUtils.BORDER_DEFAULT);
                }
            }

            w = ose.getObjectScene().findWidget(hover);
            if (w != null) {
                ObjectState state = ose.getObjectScene().getObjectState(hover);
                selected = state != null ? state.isSelected() : false;
                if (selected) {
                    w.setBorder(RBDSceneUtils.BORDER_SELECTED);
                } else {
                    w.setBorder(RBDSceneUtils.BORDER_HOVER);
                }
            }
        }

        @Override
        public void objectAdded(ObjectSceneEvent ose, Object object) {
        }

        @Override
        public void objectRemoved(ObjectSceneEvent ose, Object object) {
        }

        @Override
        public void objectStateChanged(ObjectSceneEvent ose, Object object, org.netbeans.api.visual.model.ObjectState oldState, org.netbeans.api.visual.model.ObjectState newState) {
        }

        @Override
        public void highlightingChanged(ObjectSceneEvent ose, Set<Object> previousHighlighted, Set<Object> highlighted) {
        }

        @Override
        public void focusChanged(ObjectSceneEvent ose, Object oldFocused, Object newFocused) {
        }
    }
}
