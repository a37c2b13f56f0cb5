/*
 * Named integer error codes for argument checking, server initialisation, extra log file and log
 * pipe failures, and missing UTF-8 encoding support.
 */
package com.dorrinia.kms.fulltext;

public class ErrorCodes
{

	public static final int WRONG_NUMBER_OF_ARGS = 2;
	public static final int FIRST_ARG_IS_NOT_NUMBER = 3;
	public static final int FAILED_TO_INITIALIZE_SERVER = 5;
	public static final int SECOND_ARG_IS_NOT_FILE = 6;
	public static final int CAN_NOT_WRITE_EXTRA_LOG = 7;
	public static final int CAN_NOT_CREATE_EXTRA_LOG_FILE = 8;
	public static final int FAILED_TO_OPEN_LOG_PIPE = 9;
	public static final int UTF8_UNSUPPORTED_ENCODING = 10;
	public static final int UNEXPECTED_ARG = 11;

}
