package cl.cgs.opm.budget.table.forecast;

import cl.cgs.opm.budget.table.forecast.cell.ForecastDoubleCell;
import cl.cgs.opm.budget.table.forecast.cellrenderer.ForecastDoubleCellRenderer;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Calendar;

import javax.swing.SwingUtilities;

/**
 * Crea una tabla compuesta por una columna y sus N nodos hijos, tambien se
 * deben incluir las celdas con la información de fallas, tambien las llamadas
 * a las funciones que rellenan dichas celdas
 *
 */
public class ForecastTable extends TTObject{

    private ForecastTableModel tableModel;
    protected int width=80;
    protected int width2=120;
    private final int cellHeight;

    /**
     * Constructor de un objeto tabla
     *
     * @param tableModel TableModel de una TTObject
     */
    public ForecastTable(ForecastTableModel tableModel){
        super(tableModel);
        this.tableModel = tableModel;
        // The default row height is kept before tripling so the tooltip can tell which of the
        // three stacked values the mouse is over.
        cellHeight = getRowHeight();
        setRowHeight(cellHeight*3);
        ForecastDoubleCellRenderer rend=new ForecastDoubleCellRenderer();
        setDefaultRenderer(Object.class, rend);
        // Budget and Real both fill their rows; Anterior is also computed from the real tree, but
        // over the previous year's interval.
        tableModel.actualizar(tableModel.getBudget(),ForecastTableModel.budgetStr);
        tableModel.actualizar(tableModel.getReal(),ForecastTableModel.realStr);
        tableModel.actualizar(tableModel.getReal(),ForecastTableModel.anteriorStr);
        this.addMouseListener(new MouseAdapter(){
            @Override
            public void mouseClicked(MouseEvent e){
                treeMouseClicked(e);
            }
        });
        // Widths are fixed before hiding, so day columns start collapsed and only month columns
        // stay visible.
        this.adjustColumns();
        this.ocultarColumnas();
    }
    
    private void ocultarColumnas(){
        for(int i=ForecastTableModel.FIRSTDAY;i<this.getColumnCount();i++){
            if(ForecastTableModel.isNumeric(this.getColumnName(i)))
                ocultarColumna(i);
        }
    }
    
    private void adjustColumns(){
        // Both branches set the same width, so every column from the month column onward is fixed
        // at 80 pixels.
        for(int i=ForecastTableModel.FIRSTDAY-1;i<getColumnCount();i++){
            if(ForecastTableModel.isNumeric(getColumnName(i))){
                getColumnModel().getColumn(i).setMaxWidth(this.width);
                getColumnModel().getColumn(i).setMinWidth(this.width);
                continue;
            }
            getColumnModel().getColumn(i).setMaxWidth(this.width);
            getColumnModel().getColumn(i).setMinWidth(this.width);
        }
    }
    
    private void ocultarColumna(int col){
        // Min is set before max so the width never ends up with max below min.
        getColumnModel().getColumn(col).setMinWidth(0);
        getColumnModel().getColumn(col).setMaxWidth(0);
    }
    
    /**
     * Con doble click izquierdo muestra u oculta las columnas de dias del
     * mes donde se hizo click
     *
     * @param e MouseEvent del click
     */
    private void treeMouseClicked(MouseEvent e){
        //get the selected column by mouse
        int columna=getSelectedColumn(); 
        int fila = getSelectedRow();
        // Clicks on the indicator column or outside any row are ignored.
        if((columna >= (ForecastTableModel.FIRSTDAY-1)) && (fila>=0)){
            if((e.getClickCount()==2)&&SwingUtilities.isLeftMouseButton(e)){
                //hallo la columna del mes en caso que se haga click en uno de los dias
                while(ForecastTableModel.isNumeric(getColumnName(columna)))
                    columna--;
                //obtengo el mes de la columna
                int mes = tableModel.getDateByColumn(columna).get(Calendar.MONTH);
                // The month index from Calendar is 0-based, matching the hidden array index.
                boolean hidden=((ForecastTableModel)this.getModel()).isHidden(mes); //boolean true si los dias del mes estan ocultos
                int width=0; //para ocultar columna setear max y min en 0, para mostrarla setear ancho porefecto
                //itero desde la columna del mes + 1, esa sera un dia
                //y itero por todas las columnas que formen parte del mes que se quiere esconder
                for(columna++;(columna<getColumnCount())&&ForecastTableModel.isNumeric(getColumnName(columna));columna++){
                    if(hidden){ //si esta escondido muestro los dias del mes
                        width=this.width;
                        getColumnModel().getColumn(columna).setMaxWidth(width);
                        getColumnModel().getColumn(columna).setMinWidth(width);
                    }
                    else{
                        width=0;
                        ocultarColumna(columna);
                    }
                }
                ((ForecastTableModel)this.getModel()).toggleHidden(mes);
            }
        }  
    }

    /**
     * Permite obtener el valor de una celda de la tabla si es tipo
     * ForecastDoubleCell. Usado para poder generar el Tolltip con la información
     * de la celda ubicada en el x e y
     *
     * @param event Evento del mouse
     * @return
     */
    @Override
    public String getToolTipText(MouseEvent event){
        Point p = event.getPoint();
        int rowIndex = rowAtPoint(p);
        int colIndex = columnAtPoint(p);
        int y = getCellRect(rowIndex, colIndex, showVerticalLines).y;
        // Each cell shows three stacked values, so the offset divided by the base row height gives
        // 0, 1 or 2; e.g. with a 16-pixel base, an offset of 35 gives 2.
        int cellN=(p.y-y)/cellHeight;
        if(colIndex == 0) return null;
        else if((getValueAt(rowIndex, colIndex) == null) || !(getValueAt(rowIndex, colIndex) instanceof ForecastDoubleCell))
                return null;
        ForecastDoubleCell cell=(ForecastDoubleCell)getValueAt(rowIndex, colIndex);
        // Column 0 holds the Subsystem of the row, whose name labels the tooltip.
        String name=((Subsystem)getValueAt(rowIndex, 0)).getName();
        return cell.toTooltip(name,cellN);
        
    }

}
