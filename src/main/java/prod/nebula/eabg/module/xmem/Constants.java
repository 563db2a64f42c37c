/*
 * Holds shared constants: a zero expiry value, a session key prefix, and key names for check, QAM,
 * resource and product entries.
 */
package prod.nebula.eabg.module.xmem;

public class Constants {
	public final static int MEMEXPTIME = 0;
	
	public final static String SESSION_HEAD="CSCSSESSION:";
	
	public final static String CHECK="CHECK";
	
	/** QAM==备选QAM **/
	public final static String QAM="QAM";
	
	/** RES==备选资源ID **/
	public final static String RESID="RES";
	
	/** SG==BOSS产品信息 **/
	public final static String SG="SGID";
	
}
