// Stands for the Newland device SDK's PIN key management type (not obtainable): only the DUKPT value the SDK names.
package com.newland.mtype.module.common.pin;

public enum PinManageType {
	DUKPT
}
