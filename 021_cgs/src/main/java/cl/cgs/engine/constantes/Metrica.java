/*
 * Enumerates reporting periods, each pairing a code string with a display name.
 */
package cl.cgs.engine.constantes;

public enum Metrica {
  day("DAY", "Día"),
  week("WEEK", "Semana"),
  month("MONTH","Mes"),
  year("YEAR","Año"),
  ytd("ytd","ytd"),   
  mtd("mtd","mtd"),
  my("my","my"),
  fmtd("fmtd","fmtd"),
  LQ("LQ","Last Quarter");
    
    private final String name;
    private final String code;

  /**
   * Arguments arrive as code first and name second, so for month getCode returns MONTH and getName
   * returns Mes.
   */
  Metrica(String code,String name){
      this.name=name;
      this.code=code;
  }
  
  public String getName(){
      return name;
  }
  
  public String getCode(){
      return code;
  }

}
