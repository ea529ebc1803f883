/*
 * Read-only table model listing resource rows that failed validation, six fixed columns wide. It
 * keeps no data of its own: every call reads the static list
 * OPMResourcesDataLoader.failedResources, so the table reflects that shared list's current
 * contents and changes when the loader replaces or fills it. getCause returns the per-column
 * reason from each failed resource's cause array.
 */
package cl.cgs.opm.ide.tables.error;

import cl.cgs.opm.core.elements.systems.data.resource.OPMResourcesDataLoader;
import cl.cgs.opm.plugin.OPMKeys;

import javax.swing.ToolTipManager;
import javax.swing.table.DefaultTableModel;

public class InvalidResourceTableModel extends DefaultTableModel
{

   private final int LINEA = 0;
   private final int CODIGO = 1;
   private final int NOMBRE = 2;
   private final int TIPO_CODIGO = 3;
   private final int TIPO = 4;
   private final int CANTIDAD = 5;
   /**
    * Column count; must stay one more than the last column index.
    */
   private final int Columnas = 6;

   public InvalidResourceTableModel()
   {
      super();
      this.fireTableDataChanged();
      // Changes the shared tooltip dismiss delay for the whole application to 1,000,000 ms.
      ToolTipManager.sharedInstance().setDismissDelay(1000000);
   }

   @Override
   public String getColumnName(int col)
   {
      switch (col) {
         case LINEA:
            return OPMKeys.Linea;
         case CODIGO:
            return OPMKeys.Codigo;
         case NOMBRE:
            return OPMKeys.Nombre;
         case TIPO_CODIGO:
            return OPMKeys.Tipo_Codigo;
         case TIPO:
            return OPMKeys.Tipo;
         case CANTIDAD:
            return OPMKeys.Cantidad;
         default:
            return "";
      }

   }

   @Override
   public Object getValueAt(int row, int col)
   {
      switch (col) {
         case LINEA:
            // The row indexes the shared static list directly; a row past its end throws
            // IndexOutOfBoundsException.
            return OPMResourcesDataLoader.failedResources.get(row).getLine();
         case CODIGO:
            return OPMResourcesDataLoader.failedResources.get(row).getCodigo();
         case NOMBRE:
            return OPMResourcesDataLoader.failedResources.get(row).getNombre();
         case TIPO_CODIGO:
            return OPMResourcesDataLoader.failedResources.get(row).getTipoCodigo();
         case TIPO:
            return OPMResourcesDataLoader.failedResources.get(row).getTipo();
         case CANTIDAD:
            return OPMResourcesDataLoader.failedResources.get(row).getCantidad();
         default:
            return "";
      }

   }

   /**
    * Looks up the cause text by using the column index as the index into the resource's cause
    * array, so the array needs at least six entries; for example column TIPO_CODIGO reads
    * getCausas()[3].
    */
   public String getCause(int row, int col)
   {
      switch (col) {
         case LINEA:
            return OPMResourcesDataLoader.failedResources.get(row).getCausas()[LINEA];
         case CODIGO:
            return OPMResourcesDataLoader.failedResources.get(row).getCausas()[CODIGO];
         case NOMBRE:
            return OPMResourcesDataLoader.failedResources.get(row).getCausas()[NOMBRE];
         case TIPO_CODIGO:
            return OPMResourcesDataLoader.failedResources.get(row).getCausas()[TIPO_CODIGO];
         case TIPO:
            return OPMResourcesDataLoader.failedResources.get(row).getCausas()[TIPO];
         case CANTIDAD:
            return OPMResourcesDataLoader.failedResources.get(row).getCausas()[CANTIDAD];
         default:
            return "";
      }
   }

   @Override
   public int getRowCount()
   {
      // A null shared list yields an empty table.
      return OPMResourcesDataLoader.failedResources != null
              ? OPMResourcesDataLoader.failedResources.size() : 0;
   }

   @Override
   public int getColumnCount()
   {
      return Columnas;
   }

   @Override
   public boolean isCellEditable(int row, int col)
   {
      return false;
   }

}
