/*
 * Holds the three integer distributions offered for an arrival's occurrence time, Poisson,
 * absolute and relative at positions 0, 1 and 2, together with the index of the one in use. The
 * display keys are rebuilt from the array whenever it is replaced. getPanelForSelection and
 * duplicate cast by position, so that order must be kept. For ODB persistence, the array and the
 * index are written as a references group and an attribute and read back under the same names;
 * duplicate builds a fresh group and copies the data into it.
 */
package cl.cgs.pos.ide.model.exogenous;

import cl.cgs.math.distributions.exception.MathException;
import cl.cgs.math.distributions.exception.ParametersException;
import cl.cgs.math.distributions.integer.IIntegerDistribution;
import cl.cgs.math.distributions.integer.IntegerAbsoluteDistribution;
import cl.cgs.math.distributions.integer.IntegerRelativeDistribution;
import cl.cgs.math.distributions.integer.Poisson;
import cl.cgs.math.distributions.tools.Probability;
import cl.cgs.pos.ide.model.simulation.confPanel.integer.POSCustomIntegerAbsolutePanel;
import cl.cgs.pos.ide.model.simulation.confPanel.integer.POSCustomIntegerRelativePanel;
import cl.cgs.pos.ide.model.simulation.confPanel.integer.POSPoissonConfPanel;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import javax.swing.JPanel;

/**
 * Agrupación de distribuciones para el tiempo de ocurrencia de las entidades arribadas.
 * 
 *
 */
public class POSOcurrenceGroup
    implements ODBPersistent{


    /**
     * Fixed number of distributions; the loops, the key list size and the range check in
     * setSelectedIndex all use it rather than distArray.length.
     */
    private static final int n = 3;


    /**
     * Lista de distribuciones para seleccionar.
     */
    private IIntegerDistribution[] distArray;


    /**
     * Lista de distribuciones para visualizar.
     */
    private String[] distKeyList;


    /**
     * Distribución seleccionada en la posición del array
     */
    private int selectedIndex;


    public POSOcurrenceGroup()
    {
        try
        {
            // The order here defines the positions that getPanelForSelection and duplicate cast
            // against.
            distArray = new IIntegerDistribution[n];
            distArray[0] = new Poisson();
            distArray[1] = new IntegerAbsoluteDistribution();
            distArray[2] = new IntegerRelativeDistribution();
            this.createKeyList();
        }
        catch(ParametersException ex)
        {
            // The default constructors are not expected to raise ParametersException, so it is
            // rethrown unchecked.
            throw new RuntimeException("Excepcion inesperada", ex );
        }
    }
    
    
    private void createKeyList()
    {
       // One key per distribution, at the same index as in distArray; getKeyArray hands out this
       // array itself.
       distKeyList = new String[n];
        for( int i=0; i<n ; i++)
        {
            distKeyList[ i ] = distArray[ i ].getKey();
        }
    }


    public IIntegerDistribution getSelectedDist()
    {
        // selectedIndex starts at 0, so a new group returns the Poisson distribution.
        return distArray[ this.selectedIndex ];
    }


    /**
     * Configura la distribución selecionada dada su clave.
     * @param key La clave que identifica la distribucion
     */
    public void setSelectedDistByKey(String key)
    {
        int index = -1;
        // The loop stops at the first match, so with duplicate keys the lowest index wins; a key
        // that matches nothing throws.
        for( int i=0 ; i<n && index==-1 ; i++ )
        {
            if( distKeyList[i].compareTo( key ) == 0 )
            {
                index = i;
            }
        }
        if( index == -1 )
        {
            throw new RuntimeException( "Key no reconocida: "+key );
        }
        else
        {
            selectedIndex = index;
        }
    }


    public String[] getKeyArray()
    {
        return distKeyList;
    }


    public int getSelectedIndex()
    {
        return selectedIndex;
    }


    public void setSelectedIndex(int s)
    {
        // Accepts 0 to n-1; e.g. 3 throws with the message range [0,2]: 3.
        if( s<0 || s>=n )
        {
            throw new RuntimeException( "Indice fuera de rango [0,"+(n-1)+"]: "+s );
        }
        else
        {
            this.selectedIndex = s;
        }
    }


    public IIntegerDistribution getDistAt( int i )
    {
        // No range check here; an index outside the array throws ArrayIndexOutOfBoundsException.
        return this.distArray[ i ];
    }


    /**
     * Obtiene el panel de configuración de cada distribución.
     * @param parent diálogo de configuración
     * @param i índice de selección @see this.selectedIndex
     * @return El panel se configuración
     */
    public JPanel getPanelForSelection(Window parent, int i)
    {

        // Each index gets the panel class for its distribution type; the casts hold only while the
        // array keeps the constructor's order.
        if( i == 0 )
        {
            return new POSPoissonConfPanel( parent, (Poisson) distArray[ 0 ] );
        }
        else if( i == 1 )
        {
            IntegerAbsoluteDistribution absDis = (IntegerAbsoluteDistribution) distArray[ 1 ];
            return new POSCustomIntegerAbsolutePanel( parent, absDis );
        }
        else if( i == 2 )
        {
            IntegerRelativeDistribution relDist = (IntegerRelativeDistribution) distArray[ 2 ];
            return new POSCustomIntegerRelativePanel( parent, relDist );
        }
        else
        {
            throw new RuntimeException( "Distribucion desconocida: "+i );
        }
    }


    public ODBElement persist(ODBContext odbc) throws ODBException
    {
        ODBElement e = odbc.createElement( this.getDescriptorName());
        // Arrays.asList gives a list view over distArray without copying; the names
        // "distributions" and "dist" must match those read in restore.
        List<IIntegerDistribution> distList = Arrays.asList( distArray);
        e.addReferencesGroup( "distributions", "dist", distList, odbc);
        e.setAttribute( "selectedIndex", selectedIndex );
        return e;
    }


    public String getDescriptorName()
    {
        return "OcurrenceGroup";
    }


    public void restore(ODBElement e, ODBContext odbc) throws ODBException
    {
        List<IIntegerDistribution> distList = new ArrayList<IIntegerDistribution>();
        // createKeyList reads n entries, so the stored group must hold three distributions in the
        // constructor's order; a missing selectedIndex attribute defaults to 0.
        e.getReferencesGroup( "distributions", distList, odbc);
        distArray = distList.toArray( new IIntegerDistribution[0] );
        this.createKeyList();
        this.selectedIndex = e.getAttributeAsInt("selectedIndex", 0);
    }


    /**
     * Copies the selected index and the data of each distribution: the Poisson parameter and the
     * absolute and relative points.
     */
    public POSOcurrenceGroup duplicate()
    {
        // Starts from a new group with default distributions and then overwrites their data; the
        // index is copied first, through the range-checked setter.
        POSOcurrenceGroup g = new POSOcurrenceGroup();
        g.setSelectedIndex( this.selectedIndex );
        try
        {
            // The parameters array is cloned and the maps are copied into new TreeMaps, so the
            // copy does not share these containers with this group; the map values themselves are
            // copied by reference.
            g.distArray[ 0 ].setParameters( distArray[ 0 ].getParameters().clone() );
            ((IntegerAbsoluteDistribution) g.distArray[ 1 ]).setAbsoluteData(
                    new TreeMap<Integer, Integer>( ((IntegerAbsoluteDistribution) distArray[ 1 ]).getAbsoluteData() ) );
            ((IntegerRelativeDistribution) g.distArray[ 2 ]).setRelativeData(
                    new TreeMap<Integer, Probability>( ((IntegerRelativeDistribution) distArray[ 2 ]).getRelativeData() ) );
        }
        catch(ParametersException | MathException ex)
        {
            // Checked exceptions from the setters are not expected for copied data, so they are
            // rethrown unchecked.
            throw new RuntimeException("Excepcion inesperada", ex );
        }
        return g;
    }
    
    
    
}
