/*
 * Holds static helpers for Swing screens. They bind action accelerators through a component's
 * input and action maps, make ESCAPE close a window or call a given listener, set the enabled
 * state of a whole component tree, and add per-field undo and redo. Each binding needs a matching
 * key in both maps: the input map sends a keystroke to a key, and the action map sends that key to
 * an action.
 */
package cl.cgs.rmes.utilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.JTextComponent;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

/**
 * Utilidades de interfaz: atajos de teclado, ventana contenedora, habilitado recursivo y
 * deshacer/rehacer en campos de texto.
 */
public class UtilitiesGUI {

    /**
     * Shared action-map key for the ESCAPE binding. A second registration on the same root pane
     * replaces the first.
     */
    private static final String CLOSE_KEY = "rmes.close";

    /**
     * Registra el atajo (ACCELERATOR_KEY) de la accion mientras el componente este en la ventana
     * con foco.
     */
    public static void addShortcut(JComponent component, Action action) {
        addShortcut(component, action, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    public static void addShortcut(JComponent component, Action action, int condition) {
        // An action without a KeyStroke accelerator is ignored, so registering it has no effect.
        Object key = action.getValue(Action.ACCELERATOR_KEY);
        if (!(key instanceof KeyStroke)) {
            return;
        }
        Object actionKey = action.getValue(Action.ACTION_COMMAND_KEY);
        // Falls back to the action object itself as the binding key when there is no action
        // command. Two actions with the same command on one component overwrite each other's
        // binding.
        if (actionKey == null) {
            actionKey = action;
        }
        component.getInputMap(condition).put((KeyStroke) key, actionKey);
        component.getActionMap().put(actionKey, action);
    }

    /**
     * La ventana que contiene al componente (o el componente mismo si es una ventana).
     */
    public static Window findWindow(Component component) {
        // A null component gives null instead of failing.
        if (component == null) {
            return null;
        }
        if (component instanceof Window) {
            return (Window) component;
        }
        return SwingUtilities.getWindowAncestor(component);
    }

    /**
     * ESCAPE cierra el dialogo mediante el listener dado.
     */
    public static void registerCloseKey(RootPaneContainer dialog, final ActionListener listener) {
        KeyStroke escape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        JComponent root = dialog.getRootPane();
        // Bound on the root pane with WHEN_IN_FOCUSED_WINDOW, so ESCAPE works whichever child of
        // the dialog has focus.
        root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escape, CLOSE_KEY);
        root.getActionMap().put(CLOSE_KEY, new AbstractAction() {
            private static final long serialVersionUID = 1L;

            @Override
            public void actionPerformed(ActionEvent e) {
                listener.actionPerformed(e);
            }
        });
    }

    /**
     * ESCAPE cierra (dispose) la ventana.
     */
    public static void registerCloseKey(final RootPaneContainer dialog) {
        registerCloseKey(dialog, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Only a container that is also a Window is disposed. For any other
                // RootPaneContainer, ESCAPE does nothing.
                if (dialog instanceof Window) {
                    ((Window) dialog).dispose();
                }
            }
        });
    }

    /**
     * Atajos comunes de un dialogo: ESCAPE lo cierra.
     */
    public static void addDialogShortcuts(JDialog dialog) {
        registerCloseKey(dialog);
    }

    /**
     * Applies the state to the component and then to every descendant. Re-enabling a panel also
     * enables children that had been disabled on their own.
     */
    public static void recursiveEnabled(Component component, boolean enabled) {
        component.setEnabled(enabled);
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                recursiveEnabled(child, enabled);
            }
        }
    }

    /**
     * Agrega control Z / control Y a todos los campos de texto dentro del contenedor.
     */
    public static void setUndoRedoToAllTextfields(Container container) {
        for (Component child : container.getComponents()) {
            // A text component is not searched further for nested fields, even though it is itself
            // a Container.
            if (child instanceof JTextComponent) {
                setUndoRedo((JTextComponent) child);
            } else if (child instanceof Container) {
                setUndoRedoToAllTextfields((Container) child);
            }
        }
    }

    private static void setUndoRedo(JTextComponent text) {
        // Each field gets its own UndoManager, shared by the document listener and the two
        // actions. Undo history therefore never crosses fields.
        final UndoManager undo = new UndoManager();
        text.getDocument().addUndoableEditListener(new UndoableEditListener() {
            @Override
            public void undoableEditHappened(UndoableEditEvent e) {
                undo.addEdit(e.getEdit());
            }
        });
        // getInputMap() with no argument is the WHEN_FOCUSED map, so control Z and control Y act
        // only while this field has focus.
        text.getInputMap().put(KeyStroke.getKeyStroke("control Z"), "Undo");
        text.getActionMap().put("Undo", new AbstractAction("Undo") {
            private static final long serialVersionUID = 1L;

            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    // The canUndo check and the catch both turn an empty history into a no-op
                    // instead of an exception reaching the event thread.
                    if (undo.canUndo()) {
                        undo.undo();
                    }
                } catch (CannotUndoException ex) {
                    // nada que deshacer
                }
            }
        });
        text.getInputMap().put(KeyStroke.getKeyStroke("control Y"), "Redo");
        text.getActionMap().put("Redo", new AbstractAction("Redo") {
            private static final long serialVersionUID = 1L;

            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    if (undo.canRedo()) {
                        undo.redo();
                    }
                } catch (CannotRedoException ex) {
                    // nada que rehacer
                }
            }
        });
    }
}
