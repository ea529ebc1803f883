package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;

import java.util.Date;

/**
 *
 * Esta interfaz provee los métodos necesarios para obtener las distintas tuplas desde un arreglo de tipo String[],
 * de modo que se pueda generalizar la lectura de datos desde un archivo csv sin importar cual sea su formato.
 *
 *
 */
public interface CsvTypeManager {

    /**
     * Separators used by managers to rebuild composite fields before parsing them.
     */
    final int DECIMAL_HOURS = 4;
    /**
     * A date is rebuilt as "date, time" from two columns.
     */
    final String DATE_SEPARATOR = ",";
    /**
     * A type string is split on this character in ACsvTypeManager.getType.
     */
    final String TYPE_SEPARATOR = "-";

    /**
     * Returns the raw column text for a field. Implementations index the array directly, so short
     * rows throw.
     */
    String getValueAsString(TupleField csvfield, String[] values);

    /**
     * Parses a field into its typed value. tc is only needed for the type field.
     */
    Object getValue(TupleField csvfield, String[] values, Tiposconf tc) throws TupleGetterException;


    String getCsvHeader();
    /**
     * Entrega la linea en formato String correspondiente a la tupla con todos los campos separados por el separador por default del manager.
     *
     * @param tuple
     * @return La linea asociada a la tupla
     */
    String format(Tuple tuple);

    /**
     * Entrega la linea en formato String correspondiente a la tupla con todos los campos separados por el separador por default del manager.
     *
     * @param tuple
     * @param nick el nick con el que saldrá en el csv
     * @param durationFormat El formato en el que se debe escribir la duración
     * @return La linea asociada a la tupla
     */
    String format(Tuple tuple, String nick, RmesCsvExporterDurationFormat durationFormat);


    String getFieldValueAsString(TupleField field, String[] values);


    Object getFieldValue(TupleField field, String[] values, Tiposconf tc) throws TupleGetterException;

    /**
     * Entrega la fecha de detención contenida en el arreglo de strings.
     *
     * @param values arreglo con los atributos de una detención.
     * @return La fecha de la detención (Instante inicial de una detención)
     * @throws TupleGetterException Si no se encuentra la fecha de la detención
     */
    Date getDate(String[] values) throws TupleGetterException;

   

    /**
     * Entrega la duración (en milisegundos) de una detención contenida en el arreglo de strings.
     *
     * @param values arreglo con los atributos de una detención.
     * @return La duración (en milisegundos) de la detención
     * @throws TupleGetterException Si no se encuentra la duración de la detención
     */
    long getDurInMills(String[] values) throws TupleGetterException;

    /**
     * Entrega el tipo de detención contenida en el arreglo de strings.
     *
     * @param values arreglo con los atributos de una detención.
     * @return El tipo de detención
     * @throws TupleGetterException Si no se encuentra el tipo de detención
     */
    TupleType getTupleType(String[] values, Tiposconf tiposconf) throws TupleGetterException;

    /**
     * Entrega el costo de una detención contenida en el arreglo de strings.
     *
     * @param values arreglo con los atributos de una detención.
     * @return El costo de la detención
     * @throws TupleGetterException Si no se encuentra el costo de la detención
     */
    double getCost(String[] values) throws TupleGetterException;

    /**
     * Entrega el nick de la detención en el arreglo de strings.
     *
     * @param values arreglo con los atributos de una detención.
     * @return El nick de la detención
     * @throws TupleGetterException Si no se encuentra el nick de la detención
     */
    String getNick(String[] values) throws TupleGetterException;

    /**
     * Entrega el Modo de Falla de la detención contenida en el arreglo de strings.
     *
     * @param values arreglo con los atributos de una detención.
     * @return El Modo de Falla de la detención (-1 si no se encuentra algún valor correspondiente)
     * @throws TupleGetterException Si no se encuentra el Modo de Falla de la detención
     */
    String getModoFalla(String[] values) throws TupleGetterException;

    /**
     * Entrega el Síntoma de la detención contenida en el arreglo de strings.
     *
     * @param values arreglo con los atributos de una detención.
     * @return El Síntoma de la detención (-1 si no se encuentra algún valor correspondiente)
     * @throws TupleGetterException Si no se encuentra el Síntoma de la detención
     */
    String getSintoma(String[] values) throws TupleGetterException;

    /**
     * Entrega la Causa de la detención contenida en el arreglo de strings.
     *
     * @param values arreglo con los atributos de una detención.
     * @return La Causa de la detención (-1 si no se encuentra algún valor correspondiente)
     * @throws TupleGetterException Si no se encuentra la Causa de la detención
     */
    String getCausa(String[] values) throws TupleGetterException;

    /**
     * Entrega la Orden de la detención contenida en el arreglo de strings.
     *
     * @param values arreglo con los atributos de una detención.
     * @return La orden de la detención (-1 si no se encuentra algún valor correspondiente)
     * @throws TupleGetterException Si no se encuentra la orden de la detención
     */
    String getOrden(String[] values) throws TupleGetterException;

    /**
     * Entrega el impacto de la detención contenida en el arreglo de strings.
     *
     * @param values arreglo con los atributos de una detención.
     * @return El impacto de la detención (un número entre 0 y 1.0)
     * @throws TupleGetterException Si no se encuentra la impacto de la detención
     */
    double getImpact(String[] values) throws TupleGetterException;

    /**
     * Entrega true si la detención fue causada por el sistema, false en caso contrario.
     *
     * @param values arreglo con los atributos de una detención.
     * @return True si la detención fue causada por el sistema, false en caso contrario.
     * @throws TupleGetterException Si el valor de detención no es válido
     */
    boolean getDetention(String[] values) throws TupleGetterException;

    /**
     * Entrega el comentario de la detención contenida en el arreglo de strings.
     *
     * @param values arreglo con los atributos de una detención.
     * @return El comentario de la detención
     * @throws TupleGetterException Si no se puede obtener el comentario de la detención
     */
    String getComment(String[] values) throws TupleGetterException;
}
