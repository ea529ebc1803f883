/*
 * Read-only table model listing activity rows that failed validation, one row per OPMTupleFailed
 * and twelve fixed columns. Column headers come from OPMKeys, cell values from the tuple's
 * getters, and getCause gives the per-column reason text from the tuple's cause array. The list is
 * held by reference, so the table shows whatever it holds at each call.
 */
package cl.cgs.opm.ide.tables.error;

import cl.cgs.opm.core.elements.systems.data.rules.OPMTupleFailed;
import cl.cgs.opm.plugin.OPMKeys;

import java.util.List;

import javax.swing.ToolTipManager;
import javax.swing.table.DefaultTableModel;

public class InvalidDataTableModel extends DefaultTableModel
{
   public InvalidDataTableModel(List<OPMTupleFailed> l)
   {
      // DefaultTableModel's own row and column vectors stay empty; all data comes from the
      // overridden getters below.
      super();
      this.failedTuples = l;
      this.fireTableDataChanged();
      // Sets the shared, application-wide tooltip dismiss delay to 1,000,000 ms, about 16.7
      // minutes, affecting every tooltip, not only this table's.
      ToolTipManager.sharedInstance().setDismissDelay(1000000);
   }

   /**
    * Column indexes run 0 to 11, and getCause also uses them as indexes into each tuple's cause
    * array, so column order and cause order must match.
    */
   private final int LINEA = 0;
   private final int FECHA = 1;
   private final int HORA = 2;
   private final int DURACION = 3;
   private final int TIPO = 4;
   private final int COSTO = 5;
   private final int EQUIPO = 6;
   private final int ACTIVIDAD = 7;
   private final int FRECUENCIA = 8;
   private final int DESFASE_FECHA = 9;
   private final int DESFASE_FRECUENCIA = 10;
   private final int RECURSOS = 11;
   /**
    * Column count; it must stay one more than the last column index.
    */
   private final int Columnas = 12;
   private List<OPMTupleFailed> failedTuples;

   @Override
   public String getColumnName(int col)
   {
      // Any index outside 0 to 11 gets an empty header.
      switch (col) {
         case LINEA:
            return OPMKeys.Linea;
         case FECHA:
            return OPMKeys.Fecha;
         case HORA:
            return OPMKeys.Hora;
         case DURACION:
            return OPMKeys.Duracion;
         case TIPO:
            return OPMKeys.Tipo;
         case COSTO:
            return OPMKeys.Costo;
         case EQUIPO:
            return OPMKeys.Equipo;
         case ACTIVIDAD:
            return OPMKeys.Actividad;
         case FRECUENCIA:
            return OPMKeys.Frecuencia;
         case DESFASE_FECHA:
            return OPMKeys.Desfase;
         case DESFASE_FRECUENCIA:
            return OPMKeys.Desfase_de_la_frecuencia;
         case RECURSOS:
            return OPMKeys.Recursos;
         default:
            return "";
      }
   }

   @Override
   public Object getValueAt(int row, int col)
   {
      switch (col) {
         case LINEA:
            // Each case reads from the row's tuple; a row outside the list throws
            // IndexOutOfBoundsException from List.get.
            return failedTuples.get(row).getLine();
         case FECHA:
            return failedTuples.get(row).getFecha();
         case HORA:
            return failedTuples.get(row).getHora();
         case DURACION:
            return failedTuples.get(row).getDuracion();
         case TIPO:
            return failedTuples.get(row).getTipo();
         case COSTO:
            return failedTuples.get(row).getCosto();
         case EQUIPO:
            return failedTuples.get(row).getEquipo();
         case ACTIVIDAD:
            return failedTuples.get(row).getActividad();
         case FRECUENCIA:
            return failedTuples.get(row).getFrecuencia();
         case DESFASE_FECHA:
            return failedTuples.get(row).getDesfase_fecha();
         case DESFASE_FRECUENCIA:
            return failedTuples.get(row).getDesfase_frecuencia();
         case RECURSOS:
            return failedTuples.get(row).getRecursos();
         default:
            return "";
      }
   }

   /**
    * Returns the cause text for one cell by indexing the row's cause array with the column number;
    * for example row 2, column HORA reads getCausas()[2] of the third tuple. The array needs at
    * least twelve entries for column RECURSOS to work, and unknown columns return an empty string.
    */
   public String getCause(int row, int col)
   {
      switch (col) {
         case LINEA:
            // Index 0 is the same as LINEA.
            return failedTuples.get(row).getCausas()[0];
         case FECHA:
            return failedTuples.get(row).getCausas()[FECHA];
         case HORA:
            return failedTuples.get(row).getCausas()[HORA];
         case DURACION:
            return failedTuples.get(row).getCausas()[DURACION];
         case TIPO:
            return failedTuples.get(row).getCausas()[TIPO];
         case COSTO:
            return failedTuples.get(row).getCausas()[COSTO];
         case EQUIPO:
            return failedTuples.get(row).getCausas()[EQUIPO];
         case ACTIVIDAD:
            return failedTuples.get(row).getCausas()[ACTIVIDAD];
         case FRECUENCIA:
            return failedTuples.get(row).getCausas()[FRECUENCIA];
         case DESFASE_FECHA:
            return failedTuples.get(row).getCausas()[DESFASE_FECHA];
         case DESFASE_FRECUENCIA:
            return failedTuples.get(row).getCausas()[DESFASE_FRECUENCIA];
         case RECURSOS:
            return failedTuples.get(row).getCausas()[RECURSOS];
         default:
            return "";
      }
   }

   @Override
   public int getRowCount()
   {
      // A null list yields an empty table rather than a NullPointerException.
      return failedTuples != null ? failedTuples.size() : 0;
   }

   @Override
   public int getColumnCount()
   {
      return Columnas;
   }

   @Override
   public boolean isCellEditable(int row, int column)
   {
      // The table only reports failures, so no cell can be edited.
      return false;
   }
}
