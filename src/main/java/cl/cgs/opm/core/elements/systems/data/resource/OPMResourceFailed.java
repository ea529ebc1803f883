/*
 * Records a CSV row rejected by OPMResourcesDataLoader: its line number, the five raw column
 * values and one cause text per column, all indexed by the loader's column constants.
 */
package cl.cgs.opm.core.elements.systems.data.resource;

public class OPMResourceFailed
{

    int line;
    private String codigo;
    private String nombre;
    private String tipoCodigo;
    private String tipo;
    private String cantidad;
    private String[] causas = new String[5];

    /**
     * Leaves the column values null and every cause null, unlike the other constructor, which sets
     * each cause to an empty string.
     */
    public OPMResourceFailed(int line)
    {
        this.line = line;
    }

    /**
     * dataline must have at least five entries; the loader pads shorter rows before calling this.
     */
    public OPMResourceFailed(int line, String[] dataline)
    {
        this.line = line;
        this.codigo = dataline[OPMResourcesDataLoader.CODIGO];
        this.nombre = dataline[OPMResourcesDataLoader.NOMBRE];
        this.tipoCodigo = dataline[OPMResourcesDataLoader.TIPO_CODIGO];
        this.tipo = dataline[OPMResourcesDataLoader.TIPO];
        this.cantidad = dataline[OPMResourcesDataLoader.CANTIDAD];

        for (int i = 0; i < causas.length; i++)
        {
            causas[i] = "";
        }
    }

    public void setCausa(int index, String causa)
    {
        causas[index] = causa;
    }

    public int getLine()
    {
        return line;
    }

    public String getCodigo()
    {
        return codigo;
    }

    public String getNombre()
    {
        return nombre;
    }

    public String getTipoCodigo()
    {
        return tipoCodigo;
    }

    public String getTipo()
    {
        return tipo;
    }

    public String getCantidad()
    {
        return cantidad;
    }

    /**
     * Returns the internal array, so changes made through it alter this record.
     */
    public String[] getCausas()
    {
        return causas;
    }


}
