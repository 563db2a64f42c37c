/*
 * Stand-in for the page-access bean of the outside CUMS library, which is not part of this
 * project: the fields that PageLoginService reads, filled by JSONObject.toBean from the same keys.
 */
package prod.nebula.cums.module.cscs.dto;

public class PageAccessInfo {

	private String SPID;
	private String SPPARAM;
	private String XTERMTYPE;
	private String XTERMID;

	public String getSPID() {
		return SPID;
	}

	public void setSPID(String sPID) {
		SPID = sPID;
	}

	public String getSPPARAM() {
		return SPPARAM;
	}

	public void setSPPARAM(String sPPARAM) {
		SPPARAM = sPPARAM;
	}

	public String getXTERMTYPE() {
		return XTERMTYPE;
	}

	public void setXTERMTYPE(String xTERMTYPE) {
		XTERMTYPE = xTERMTYPE;
	}

	public String getXTERMID() {
		return XTERMID;
	}

	public void setXTERMID(String xTERMID) {
		XTERMID = xTERMID;
	}
}
