/*
 * Groups fixed values for the Newland card-reader code into nested holders: prompt and status
 * texts, algorithm settings, key slot indices, card and transaction type codes, and two lists of
 * EMV tags. Nothing here holds state or runs logic, and IccData copies its two key slots from
 * KeyIndex so the pairs keep equal values.
 */
package com.raltevan.sdk.newland.interfaces;

import com.newland.mtype.module.common.pin.PinManageType;

public class NewlandPaymentConst {

	public static final String PLZ_INSERT_OR_SWIPE = "Please Insert/Swipe";
	public static final String PLZ_SWIPE = "Please Swipe the card";
	public static final String INPUT_PIN = "Please enter the PIN";
	public static final String EXPIRES_CARD = "Expired Card";
	public static final String CARD_BLOCK = "Card Blocked";
	public static final String APPLICATION_BLOCK = "Application Blocked";
	public static final String TRANSACTION_DENIAL = "The transaction is denial.";
	public static final String INCORRECT_PIN = "Incorrect PIN";
	public static final String POS_CURRENCE_DISPLAY = "INR";

	/**
	 * Fields of an interface are implicitly public, static and final, so the modifiers here add
	 * nothing; PIN_MANAGE_TYPE picks the DUKPT scheme from the Newland library's PinManageType
	 * enum.
	 */
	public interface NewlandAlgorithums {

		public static final boolean IS_UNIONPAY = false;

		public static final String TRACK_ENCRYPT_TYPE = "BY_MCP_MODEL";

		public static final PinManageType PIN_MANAGE_TYPE = PinManageType.DUKPT;

	}

	public static class KeyIndex {
		public static final int DEFAULT_TRACK_WK_INDEX = 1;
		public static final int DEFAULT_TRACK_EMV_INDEX = 2;
		/**
		 * DEFAULT_TRACK_EMV_INDEX and DEFAULT_EMV_INDEX both name slot 2 but are separate
		 * constants, so changing one leaves the other as it is.
		 */
		public static final int DEFAULT_EMV_INDEX = 2;
		public static final int DEFAULT_PIN_WK_INDEX = 3;
	}

	public static class CardType {
		public static final int COMMON = 0x00;
		public static final int ICCARD = 0x01;
	}

	public static class TransactionType {
		/** SALE:sale transaction */
		public static final int SALE = 1;
		/** CASH_AT_POS:withdrawl by cash transaction */
		public static final int CASH_AT_POS = 3;
		/** PURCHES_WITH_CASH_BACK: purchase with cash back transaction */
		public static final int PURCHES_WITH_CASH_BACK = 4;
		/** PRE_AUTH: pre-auth request transaction */
		public static final int PRE_AUTH = 12;
	}

	public static class IccData {
		/** Concatenated EMV tags requested as plain and as cipher ICC data */
		public static final String PlainTag = "5F204f5F249F169F219A9F029F039F349F129F065F309F4E575A";
		public static final String CipherTag = "5F204f5F249F169F219A9F029F039F349F129F065F309F4E5A579F10828E5F259F079F0D9F0E9F0F9F269F279F369C9F339F379F399F40959B845F2A5F349F099F1A9F1E9F355F28509F088A9F4CDF31DF75DF76DF36";

		/**
		 * Key slots for ICC data; they take their values from KeyIndex.DEFAULT_EMV_INDEX and
		 * DEFAULT_PIN_WK_INDEX.
		 */
		public final static int DEFAULT_EMV_INDEX = KeyIndex.DEFAULT_EMV_INDEX;
		/**
		 * As compile-time constants these values are copied into each class that reads them when
		 * it is compiled, so a change to KeyIndex reaches such classes only after they are
		 * recompiled too.
		 */
		public final static int DEFAULT_PIN_WK_INDEX = KeyIndex.DEFAULT_PIN_WK_INDEX;
	}

}
