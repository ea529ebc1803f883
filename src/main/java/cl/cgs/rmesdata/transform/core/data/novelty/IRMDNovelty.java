package cl.cgs.rmesdata.transform.core.data.novelty;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmesdata.transform.core.data.notice.IRMDNotice;
import cl.cgs.rmesdata.transform.core.data.performance.IRMDPerformance;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.core.time.RMDTimeZoneFactory;
import cl.cgs.rmesdata.transform.exception.CustomMinFieldsException;
import cl.cgs.rmesdata.transform.exception.RMESMinFieldsException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * IRMDNovelty es una interfaz que define el comportamiento de la Novedad.
 */
public interface IRMDNovelty extends Comparable<IRMDNovelty> {

  public static final String OUTPUT_DATE_FORMAT = "dd-MM-yyyy HH:mm:ss";
  /**
   * Interface fields are implicitly public static final. This formatter and the calendar below are
   * therefore single instances shared by every novelty, and changes to their settings apply
   * everywhere.
   */
  public static SimpleDateFormat dateFormatter = new SimpleDateFormat(OUTPUT_DATE_FORMAT);
  /**
   * Its zone is reset to the RMDTimeZoneFactory zone each time an ARMDNovelty is constructed.
   */
  public static Calendar calendar = Calendar.getInstance();
  /**
   * Read once, when the interface is initialized. Later changes in the factory do not update it.
   */
  public static TimeZone timeZone = RMDTimeZoneFactory.getTimeZone();

  int compareTo(IRMDNovelty novelty);

  public IRMDNotice getNotice();

  public void setNotice(IRMDNotice notice);

  /**
   * Reinicializa los atributos de la novedad
   */
  void clear();

  boolean isValidada();

  void setValidada(boolean validada);

  boolean isRegistrada();

  void setRegistrada(boolean registrada);

  String getCodigoNovedad();

  void generarCodigoNovedad();

  void setCodigoNovedad(String codigoNovedad);

  int getId();

  void setId(int id);

  String getOrden();

  String getAviso();

  void setAviso(String aviso);

  boolean getEnviarAviso();

  void setEnviarAviso(boolean enviarAviso);

  String getUsuarioUltimaMod();

  void setUsuarioUltimaMod(String usuario);

  void updateUltimaModificacion(boolean registrado);

  Date getFechaUltimaMod();

  void setFechaUltimaMod(Date fecha);

  void setOrden(String orden);

  boolean getDetieneSistema();

  String getComentario();

  void setComentario(String comentario);

  Date getFechaInicio();

  void setFechaInicio(Date fechaInicio);

  Date getFechaTermino();

  Long getDuracion();

  String getCodigoEquipo();

  void setCodigoEquipo(String codigoEquipo);

  Double getCosto();

  void setCosto(Double costo);

  String getTipo();

  void setTipo(String sistema);

  String getSintoma();

  void setSintoma(String subsistema);

  String getModo();

  void setModo(String componente);

  String getCausa();

  void setCausa(String causa);

  Object getColumnValueAt(int columnIndex);

  /**
   * Implementations may throw either declared exception when the value cannot be parsed for the
   * column.
   */
  void setColumnValueAt(Object value, int columnIndex) throws ParseException, NumberFormatException;

  /**
   * Overload matched on novelty code in ARMDNovelty. It is not Object.equals(Object), so standard
   * collections do not use it.
   */
  boolean equals(IRMDNovelty otherRData);

  boolean setTupleType(IRMDNovelty me, TupleType tt, Subsystem system, String valueFromTuple,
    String reference_code_index, String otherValueFromTuple);

  boolean setTupleType(TupleType tt);

  /**
   * ARMDNovelty.setStatus derives the status code from which exception this throws.
   */
  Tuple convertToTuple(List<Boolean> minFields) throws RMESMinFieldsException, CustomMinFieldsException;

  IRMDPerformance convertToProduction(IMesNode node);

  /**
   * Returns the status of the novelty.
   *
   * @return the current status code
   */
  int getStatus();

  /**
   * Sets the status by verifying the necessary minFields for correct use of the novelty
   *
   * @param minFields Necessary minFields to check
   */
  void setStatus(List<Boolean> minFields);

  String getDuracionHorometro();

  String toClipboard();

  boolean isOnRange(Date start, Date end);

  IRMDStop getAsStop();

  boolean isActiva();

  void setActiva(boolean activa);

  public boolean isExportableToRepo();

  /**
   * In ARMDNovelty, PDF and CSV export require an active novelty with a last-modification date,
   * while repository export only requires it to be active.
   */
  public boolean isExportableToPDF();

  public boolean isExportableToCSV();

  /**
   * 0 when no risk is configured for the equipment and mode.
   */
  int getRisk();

  /**
   * Returns if this novelty is same with other included in List<IRMDNovelty> noveltys.
   * Although novelties may not be the same object, they may represent the same.
   *
   * @param noveltys List of noveltys to compare with this.
   * @return true if same representation between this and Nth objects in list.
   */
  boolean isContained(List<IRMDNovelty> noveltys);
}
