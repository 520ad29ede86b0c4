/*
 * Value object holding a permission name and an action string; the mask argument is not stored.
 * toString returns the name, and equality and hashing both use name and actions.
 */
package unnamed;

public final class FtpPermission {
	private String name = "Generic FTP Permission";
	private String actions = null;


	public FtpPermission(String name,String actions,int mask) {
        this.name=name;
        this.actions=actions;
    }

	/**
	* Two permissions are equal if their names and action strings are equal.
	*/
	public final boolean equals(Object obj){
		if(!(obj instanceof FtpPermission)){
			return false;
		}

		FtpPermission objPP=(FtpPermission)obj;
		// A null action string equals only another null one.
		if(actions == null && objPP.actions != null){
			return false;
		}
		if(actions != null && objPP.actions == null){
			return false;
		}
		if(objPP.toString().equals(this.toString())){
			if(!(objPP.actions == null && this.actions == null)){
				if(objPP.actions.toString().equals(this.actions.toString())){
					return true;
				} else {
					return false;
				}
			} else {
				return true;
			}
		} else {
         	return false;
		}
	}

	public final int hashCode(){
		int h = (name == null) ? 0 : name.hashCode();
		// Uses the same fields as equals, with null counted as 0, so equal permissions share a
		// hash.
		return 31 * h + ((actions == null) ? 0 : actions.hashCode());
	}

	public final String toString(){
		return name;
	}

}
