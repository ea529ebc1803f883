/*
 * Shows a modal dialog where the user picks which integer distribution governs an exogenous
 * element's occurrence time, and edits that distribution's parameters. The constructor builds the
 * Swing form, then fills the list from the element's POSOcurrenceGroup. Clicking a row swaps the
 * right-hand panel for that distribution's configuration panel, while the select button or the
 * popup menu writes the row into the group as its selected index. The group's chosen entry is
 * drawn in bold, apart from the list's own highlight. Closing by button or window frame goes
 * through close(), which keeps the dialog open while the chosen distribution has a negative lower
 * bound.
 */
package cl.cgs.pos.ide.model.exogenous;

import cl.cgs.math.distributions.integer.IIntegerDistribution;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListCellRenderer;

/**
 * Diálogo para la configuración de la distribución del tiempo de ocurrencia de las
 * arribadas.
 *
 */
public class POSOcurrenceConfDialog
    extends JDialog
{


    /**
     * Keys shown in the list, set in initValues to the group's own key array as returned by
     * getKeyArray.
     */
    private String[] distList;


    /**
     * Group being edited, taken once from the exogenous element; selection changes and the
     * configuration panels all work on this object.
     */
    private POSOcurrenceGroup ocurrDistGroup;


    /**
     * initComponents must run before initValues, since initValues fills the list and panelConf
     * that the generated code creates. The dialog is application modal, so showMe blocks the
     * caller until the dialog is disposed.
     */
    public POSOcurrenceConfDialog(Window parent, POSExogenous exo)
    {
        super(parent, "Configurar Distribucion de Ocurrencia: "+exo.getName(), ModalityType.APPLICATION_MODAL );
        this.ocurrDistGroup = exo.getOcurrenceGroup();
        initComponents();
        initValues();
    }


    private void initValues()
    {
        // Overrides the DISPOSE_ON_CLOSE set in initComponents, so the frame's close box cannot
        // dispose the dialog directly and must pass the lower-bound check in close().
        this.setDefaultCloseOperation( JDialog.DO_NOTHING_ON_CLOSE  );
        this.addWindowListener( new WindowAdapter()
        {


            @Override
            public void windowClosing(WindowEvent e)
            {
              close();
            }
        } );
        list.removeAll();
        // Replaces the placeholder items of the generated model with the group's keys, so row i of
        // the list is distribution i of the group.
        distList = ocurrDistGroup.getKeyArray();
        list.setListData( distList );
        int sel = ocurrDistGroup.getSelectedIndex();
        // Both the list highlight and the right-hand panel start at the group's current choice.
        list.setSelectedIndex( sel );
        list.setCellRenderer( new ListCellRenderer()
        {
            public Component getListCellRendererComponent(
                JList list,
                Object value,
                int index,
                boolean isSelected,
                boolean cellHasFocus)
            {
                JLabel p = new JLabel();
                p.setOpaque( true );
                // The label text comes from the group's distribution at this row index, not from
                // the list value; both agree because the list data is the group's key array.
                IIntegerDistribution d = ocurrDistGroup.getDistAt( index );
                p.setText( d.getKey() );
                Font f = p.getFont();
                // Bold marks the distribution stored as selected in the group, which can differ
                // from the highlighted row; e.g. with group index 0 and row 2 clicked, row 0 is
                // bold and row 2 is highlighted.
                if( index == ocurrDistGroup.getSelectedIndex() )
                {
                    f = f.deriveFont( Font.BOLD );
                    p.setFont( f );
                }
                // Only the background follows the list selection; the opaque flag set above is
                // what lets this colour show.
                Color b = isSelected ? list.getSelectionBackground() : list.getBackground();
                p.setBackground( b );
                return p;
            }


        } );
        // The popup gives a right-click route to the same selection as the button, through
        // SelectDistributionAction.
        JPopupMenu jp = new JPopupMenu();
        jp.add( new SelectDistributionAction() );
        list.setComponentPopupMenu( jp );
        conf = ocurrDistGroup.getPanelForSelection( this, sel );
        // removeAll before add keeps a single configuration panel in the box layout, and updateUI
        // makes the swapped panel get laid out and painted.
        panelConf.removeAll();
        panelConf.add( conf );
        panelConf.updateUI();
    }


    public void showMe()
    {
        // The fixed size replaces the one computed by pack in initComponents; setVisible does not
        // return until the modal dialog is disposed.
        this.setSize( 800, 600 );
        this.setLocationRelativeTo( null );
        this.setVisible( true );
    }


    private void close()
    {
        // Checks the group's stored selection, not the highlighted row: a selected distribution
        // with lower bound -1 shows the warning and the dialog stays open, while a bound of 0 or
        // more disposes it.
        IIntegerDistribution dist = ocurrDistGroup.getSelectedDist();
        if( dist.getLowerBound() >= 0 )
        {
            this.dispose();
        }
        else
        {
            Utilities.showWarn( this, "La distribucion seleccionada posee limite inferior negativo: "+dist.getLowerBound() );
        }
    }


    /**
     * Popup-menu action that commits the highlighted row as the group's selection; only the index
     * range is checked here, by setSelectedIndex, and the lower bound is left to close().
     */
    private class SelectDistributionAction
        extends AbstractAction
    {


        public void actionPerformed(ActionEvent e)
        {
            int i = list.getSelectedIndex();
            if( i != -1 )
            {
                ocurrDistGroup.setSelectedIndex( i );
            }
            // Repaints the selection side so the bold entry moves to the new choice.
            panelSelection.updateUI();
        }


        @Override
        public Object getValue(String key)
        {
            // Supplies the menu text and tooltips by key instead of storing them with putValue;
            // any other key falls back to the stored values.
            if( key.compareTo( AbstractAction.NAME ) == 0 )
                return "Seleccionar";
            else if( key.compareTo( AbstractAction.SHORT_DESCRIPTION ) == 0 )
                return "Seleccionar un distribucion";
            else if( key.compareTo( AbstractAction.LONG_DESCRIPTION ) == 0 )
                return "Seleccionar un distribucion";
            else
                return super.getValue( key );
        }
    }


    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings( "unchecked" )
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents()
    {
        split = new JSplitPane();
        panelSelection = new JPanel();
        scrollList = new JScrollPane();
        list = new JList();
        panelSelectionButtons = new JPanel();
        buttonSelect = new JButton();
        panelCenter = new JPanel();
        panelInfo = new JPanel();
        labelInfo = new JLabel();
        panelConf = new JPanel();
        panelButtons = new JPanel();
        buttonClose = new JButton();

        setDefaultCloseOperation( javax.swing.WindowConstants.DISPOSE_ON_CLOSE );

        split.setDividerLocation( 250 );

        panelSelection.setBorder( javax.swing.BorderFactory.createTitledBorder( "Distribucion" ) );
      panelSelection.setLayout( new java.awt.BorderLayout() );

      // Placeholder model that initValues replaces with the group's keys.
      list.setModel( new javax.swing.AbstractListModel()
      {
        String[] strings =
        {
          "Item 1", "Item 2", "Item 3", "Item 4", "Item 5"
        };


          public int getSize()
          {
              return strings.length;
          }


          public Object getElementAt(int i)
          {
              return strings[i];
          }
      } );
      // A click on a row only changes which configuration panel is shown; committing the choice
      // needs the button or the popup action.
      list.addMouseListener( new MouseAdapter()
      {
        public void mouseClicked(MouseEvent evt)
        {
          listMouseClicked(evt);
        }
      } );
      scrollList.setViewportView( list );

      panelSelection.add( scrollList, java.awt.BorderLayout.CENTER );

      panelSelectionButtons.setLayout( new FlowLayout(FlowLayout.RIGHT) );

      buttonSelect.setText( "Seleccionar" );
      buttonSelect.addActionListener( new ActionListener()
      {
        public void actionPerformed(ActionEvent evt)
        {
          buttonSelectActionPerformed(evt);
        }
      } );
      panelSelectionButtons.add(buttonSelect);

      panelSelection.add(panelSelectionButtons, java.awt.BorderLayout.SOUTH);

      split.setLeftComponent( panelSelection );

      panelCenter.setLayout( new java.awt.BorderLayout() );

      labelInfo.setBackground( new Color( 0, 0, 0 ) );
      labelInfo.setFont( new Font( "Tahoma", Font.BOLD, 11 ) );
      labelInfo.setForeground( new Color( 255, 0, 0 ) );
      labelInfo.setText( "Para guardar los cambios presione 'Actualizar'" );
      panelInfo.add(labelInfo);

      panelCenter.add( panelInfo, java.awt.BorderLayout.NORTH );

      panelConf.setLayout( new BoxLayout(panelConf, BoxLayout.LINE_AXIS) );

      panelCenter.add( panelConf, java.awt.BorderLayout.CENTER );

      split.setRightComponent( panelCenter );

      getContentPane().add( split, java.awt.BorderLayout.CENTER );

      panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

      buttonClose.setText( "Cerrar" );
      buttonClose.addActionListener( new ActionListener()
      {
        public void actionPerformed(ActionEvent evt)
        {
          buttonCloseActionPerformed(evt);
        }
      } );
      panelButtons.add(buttonClose);

      getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

      pack();
  }// </editor-fold>//GEN-END:initComponents

    private void buttonSelectActionPerformed(ActionEvent evt)//GEN-FIRST:event_buttonSelectActionPerformed
    {//GEN-HEADEREND:event_buttonSelectActionPerformed
        // getSelectedIndex is -1 when no row is highlighted; then nothing is written, but the
        // repaint still runs.
        int i = list.getSelectedIndex();
        if( i != -1 )
        {
            IIntegerDistribution dist = ocurrDistGroup.getDistAt( i );
            // A distribution with a negative lower bound is refused here and the group's previous
            // selection stays; e.g. a bound of -2 shows the warning and the bold entry does not
            // move.
            if( dist.getLowerBound() >= 0 )
            {
                ocurrDistGroup.setSelectedIndex( i );
            }
            else
            {
                Utilities.showWarn( this, "No se permite una distribucion con limite inferior negativo: "+dist.getLowerBound() );
            }
        }
        panelSelection.updateUI();
    }//GEN-LAST:event_buttonSelectActionPerformed

    private void listMouseClicked(MouseEvent evt)//GEN-FIRST:event_listMouseClicked
    {//GEN-HEADEREND:event_listMouseClicked
        // Builds a fresh configuration panel on each click and hands it the group's distribution
        // object at this row.
        int i = list.getSelectedIndex();
        if( i != -1 )
        {
            conf = ocurrDistGroup.getPanelForSelection( this, i );
            panelConf.removeAll();
            panelConf.add( conf );
            panelConf.updateUI();
        }
    }//GEN-LAST:event_listMouseClicked

    private void buttonCloseActionPerformed(ActionEvent evt)//GEN-FIRST:event_buttonCloseActionPerformed
    {//GEN-HEADEREND:event_buttonCloseActionPerformed
        // Takes the same path as the window close box, so both exits apply the lower-bound check.
        this.close();
    }//GEN-LAST:event_buttonCloseActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel conf;
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonSelect;
    private javax.swing.JLabel labelInfo;
    private javax.swing.JList list;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelConf;
    private javax.swing.JPanel panelInfo;
    private javax.swing.JPanel panelSelection;
    private javax.swing.JPanel panelSelectionButtons;
    private javax.swing.JScrollPane scrollList;
    private javax.swing.JSplitPane split;
    // End of variables declaration//GEN-END:variables
}
