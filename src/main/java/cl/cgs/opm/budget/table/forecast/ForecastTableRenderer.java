package cl.cgs.opm.budget.table.forecast;

import cl.cgs.opm.budget.table.forecast.cell.ForecastCell;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Crea un renderer para generar los colores de las celdas de la tabla.
 *
 */
public class ForecastTableRenderer extends DefaultTableCellRenderer{

    /**
     * Permite obtener el componente de cada celda de la tabla
     * correspondiente (color, caracteres, etc)
     *
     * @param table Tabla donde se encuentra la celda
     * @param value Valor de la celda (ForecastCell)
     * @param isSelected Si la celda se encuentra seleccionnada o no
     * @param hasFocus Si la celda tiene el foco o no
     * @param row Fila donde se encentra la celda
     * @param col Columna donde se encuentra la celda
     * @return Devuelve el componente (la misma celda) con las configuraciones y modificaciones ejecutadas
     */
    @Override
    public Component getTableCellRendererComponent(JTable table,Object value,boolean isSelected,boolean hasFocus,int row,int col){
        // Here day columns start at index 1, unlike FIRSTDAY in the model.
        final int firstDay=2;
        super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,col);
        // Column 0 may hold null; such rows are handled by the null check
        // further down.
        String head=String.valueOf(table.getModel().getValueAt(row,0));
        String font=this.getFont().getName();
        Color color;
        if(row%2==0){
            color=Color.WHITE;
        }
        else{
            color=new Color(240,240,240);
        }
        if(col == 0){
            setFont(new Font(font, Font.BOLD, 14));
        }
        if(col >= firstDay - 1){
            if(ForecastTableModel.isNumeric(table.getColumnName(col)))
                ;
        }

        // Rows whose label contains "Disponibilidad" get blue text in the data columns.
        if(head.contains("Disponibilidad") && col >= firstDay - 1)
            setForeground(new Color(0,0,255));
        else
        setForeground(new Color(0,0,0));
        if(table.getModel().getValueAt(row,0)!=null){
            if(col >= firstDay - 1){
                if(value!=null){
                    // A cell whose text is "0" is treated as empty and keeps the stripe color.
                    if(value.toString().equals("0"))
                        setBackground(color); 
                    else{
                        // Any other non-null value is cast to ForecastCell; another type throws
                        // ClassCastException.
                        String tipo=((ForecastCell)value).getType();
                        switch (tipo) {
                            case "MP":
                                setBackground(Color.GREEN);
                                break;
                            case "MCM":
                                setBackground(Color.RED);
                                break;
                            case "MCI":
                                setBackground(Color.RED);
                                break;
                            case "MCE":
                                setBackground(Color.RED);
                                break;
                            case "DO":
                                setBackground(Color.cyan);
                                break;
                            case "DONP":
                                setBackground(Color.BLUE);
                                break;
                            case "Mix":
                                setBackground(Color.ORANGE);
                            break;
                            default:
                                setBackground(color); 
                                break;
                        }
                    }
                } else{
                    setBackground(color);
                }
            } else{
                setBackground(color);
            } 
        } else{
            setBackground(color);
        }   
        // Selection shows yellow only on leading columns or cells without a failure color, so
        // failure colors stay visible.
        if(isSelected && (col < firstDay - 1 || this.getBackground().equals(color)))
            setBackground(Color.YELLOW);
        return this;
    }
}
