/*
 * Ten constants in a plain enum; reordering them changes each ordinal() and compareTo result.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum MigrationStatusEnum {
    migNotStarted,
    migCompressionStarted,
    migCompressionFinished,
    migTransferStarted,
    migTransferFinished,
    migDecompressionStarted,
    migDecompressionFinished,
    migFinished,
    migCanceled,
    migError,
}
