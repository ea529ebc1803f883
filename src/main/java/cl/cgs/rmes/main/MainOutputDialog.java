/*
 * Shows the application's console output in a modal dialog. It first copies the lines already held
 * by the shared MainOutput into a read-only text area, then subscribes to that output's event bus
 * so that each later line is appended and scrolled into view. A right-click menu offers select
 * all, copy to the system clipboard, and clear; clear empties both the text area and the
 * MainOutput itself. The MainOutput comes from the MainSystem passed in, so that system must hold
 * a non-null output before the dialog is built.
 */
package cl.cgs.rmes.main;

import cl.cgs.rmes.ide.main.settings.EventBus;
import cl.cgs.rmes.ide.main.settings.EventHandler;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.text.BadLocationException;

public class MainOutputDialog extends JDialog {
    private MainSystem ms;
    /**
     * The shared console buffer that is replayed when the dialog opens and emptied by Clear; it is
     * set in initValues.
     */
    private MainOutput output;
    
    public MainOutputDialog(Window window, MainSystem ms) {
        // DOCUMENT_MODAL blocks input to the other windows of the owner's document while the
        // dialog is open, and it makes setVisible in showMe wait until the dialog closes.
        super(window, "Consola", Dialog.ModalityType.DOCUMENT_MODAL);
        this.ms = ms;
        // initComponents must run first, because initValues uses the text area and the label that
        // it creates.
        initComponents();
        initValues();
    }

    private void initValues() {
        text.setEditable(false);
        
        JPopupMenu popup = new JPopupMenu();
        
        // Each action supplies its menu text through getValue(Action.NAME), which the popup reads
        // when it builds the menu item.
        popup.add(new SelectAll());
        popup.add(new Copy());
        popup.add(new JSeparator());
        popup.add(new Clear());
        
        text.setComponentPopupMenu(popup);
        
        output = ms.getMainOutput();
        
        // This replays everything captured before the dialog opened, and the label shows how many
        // lines that was.
        List<String> lines = output.getLines();
        
        for(String s : lines) {
            text.append(s);
        }
        
        labelLines.setText(Integer.toString(lines.size()));
        
        EventBus eventBus = output.getEventBus();
        
        // Events may arrive from any thread. Swing components may only be touched on the event
        // dispatch thread, so from other threads the append is posted to the event queue rather
        // than run in place.
        eventBus.register(MainOutputAddLineEvent.class, new EventHandler<MainOutputAddLineEvent>() {
            @Override
            public void handle(final MainOutputAddLineEvent event) {
                Runnable append = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            text.append(event.getLine());
                            // If modelToView rejects this offset, the BadLocationException is
                            // swallowed and the new text stays appended without scrolling.
                            int offset = text.getDocument().getEndPosition().getOffset();

                            text.scrollRectToVisible(text.modelToView(offset));
                        } catch (BadLocationException ex) {}
                    }
                };
                if(!SwingUtilities.isEventDispatchThread()) {
                    EventQueue.invokeLater(append);
                } else {
                    append.run();
                }
            }
        });
    }
    
    public void showMe() {
        // The fixed 800 by 600 size replaces the size chosen by pack, and null centres the dialog
        // on the screen.
        setSize(800, 600);
        setLocationRelativeTo(null);
        setVisible(true);
    }
    
    private class SelectAll extends AbstractAction {
        @Override
        public void actionPerformed(ActionEvent e) {
            text.selectAll();
        }

        @Override
        public Object getValue(String key) {
            if(key.compareTo(Action.NAME) == 0) {
                return "Seleccionar Todo";
            } else {
                return super.getValue(key);
            }
        }
    }
    
    private class Copy extends AbstractAction {
        @Override
        public void actionPerformed(ActionEvent e) {
            String selectedText = text.getSelectedText();
            
            Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
            StringSelection ss = new StringSelection(selectedText);
            
            // The selection object is also registered as the clipboard owner.
            cb.setContents(ss, ss);
        }

        @Override
        public Object getValue(String key) {
            if(key.compareTo(Action.NAME) == 0) {
                return "Copiar";
            } else {
                return super.getValue(key);
            }
        }
    }
    
    private class Clear extends AbstractAction {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Clearing the MainOutput as well keeps a dialog opened later from replaying the
            // removed lines.
            text.setText(null);
            
            output.clear();
        }

        @Override
        public Object getValue(String key) {
            if(key.compareTo(Action.NAME) == 0) {
                return "Limpiar";
            } else {
                return super.getValue(key);
            }
        }
    }
    
    private void buttonCloseActionPerformed(ActionEvent evt) {                                            
        // Together with DISPOSE_ON_CLOSE, this makes the close button and the window frame end the
        // dialog in the same way.
        dispose();
    }         

    private void initComponents() {
        panelCenter = new JPanel();
        scroll = new JScrollPane();
        text = new JTextArea();
        panelButtons = new JPanel();
        jLabel2 = new JLabel();
        labelLines = new JLabel();
        buttonClose = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));

        text.setColumns(20);
        text.setRows(5);
        scroll.setViewportView(text);

        panelCenter.add(scroll);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        jLabel2.setText("Lineas: ");
        panelButtons.add(jLabel2);

        labelLines.setText("<lines>");
        // The minimum, maximum and preferred sizes are all pinned to 100 by 14, so a longer count
        // does not shift the close button in the right-aligned flow.
        labelLines.setMaximumSize(new Dimension(100, 14));
        labelLines.setMinimumSize(new Dimension(100, 14));
        labelLines.setPreferredSize(new Dimension(100, 14));
        panelButtons.add(labelLines);

        buttonClose.setText("Cerrar");
        buttonClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }

    // Variables declaration - do not modify                     
    private JButton buttonClose;
    private JLabel jLabel2;
    private JLabel labelLines;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JScrollPane scroll;
    private JTextArea text;
    // End of variables declaration                   
    
}
