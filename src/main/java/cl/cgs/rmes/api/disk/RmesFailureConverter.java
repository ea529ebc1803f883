/*
 * Defines the contract for turning one failure into a text line and back. The writer and reader
 * set the base date on each file before formatting or parsing rows.
 */
package cl.cgs.rmes.api.disk;

import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;

import java.time.ZonedDateTime;

public interface RmesFailureConverter {

    public String getVersion();

    public String format(IFailure failure);

    public IFailure parse(String line) throws RmesException;

    public ZonedDateTime getBase();

    public void setBase(ZonedDateTime zdt);
}
