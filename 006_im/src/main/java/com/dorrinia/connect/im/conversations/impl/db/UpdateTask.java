package com.dorrinia.connect.im.conversations.impl.db;

import com.dorrinia.connect.im.common.Identifier;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateTask {
	
	private static final Logger LOG = LoggerFactory.getLogger(UpdateTask.class);
	
	private final long conversationId;
	private final Identifier owner;

	public UpdateTask(long conversationId, Identifier owner) {
		this.conversationId = conversationId;
		this.owner = owner;
	}
	
	public boolean doUpdatLastActivity(Connection connection, Date lastActivityDate) throws SQLException {
		if (conversationId < 0) {
			LOG.info("Last activity update skipped, conversation id is invalid: {}", conversationId);
			return false;
		}

		if (lastActivityDate == null) {
			LOG.info("Last activity update skipped, resetting value to null not supported");
			return false;
		}

		try (final PreparedStatement statement = connection
				.prepareStatement(Tables.CONVERSATION_UPDATE_LAST_ACTIVITY)) {
			statement.setTimestamp(1, new Timestamp(lastActivityDate.getTime()));
			statement.setLong(2, conversationId);

			int numberOfUpdatedRows = statement.executeUpdate();
			if (numberOfUpdatedRows > 1) {
				throw new SQLException("More than one record with the same conversation identifier found");
			}

			return numberOfUpdatedRows == 1;
		}
	}
	
	public boolean doUpdateLastRead(Connection connection, long lastReadId)
			throws SQLException {
		if (conversationId < 0) {
			LOG.info("Last read update skipped, conversation id is invalid: {}", conversationId);
			return false;
		}

		try (final PreparedStatement statement = connection
				.prepareStatement(Tables.CONVERSATION_DETAIL_UPDATE_LAST_READ)) {
			statement.setLong(1, lastReadId);
			statement.setLong(2, conversationId);
			statement.setString(3, owner.toString());

			int numberOfUpdatedRows = statement.executeUpdate();
			if (numberOfUpdatedRows > 1) {
				throw new SQLException("More than one record with the same conversation identifier found");
			}

			return numberOfUpdatedRows == 1;
		}
	}

	public boolean doUpdateLastDelivered(Connection connection, long lastDeliveredId) throws SQLException {
		if (conversationId < 0) {
			LOG.info("Last delivered update skipped, conversation id is invalid: {}", conversationId);
			return false;
		}
		
		try (final PreparedStatement statement 
				= connection.prepareStatement(Tables.CONVERSATION_DETAIL_UPDATE_LAST_DELIVERED)) {
			statement.setLong(1, lastDeliveredId);
			statement.setLong(2, conversationId);
			statement.setString(3, owner.toString());

			int numberOfUpdatedRows = statement.executeUpdate();
			if (numberOfUpdatedRows > 1) {
				throw new SQLException("More than one record with the same conversation identifier found");
			}

			return numberOfUpdatedRows == 1;
		}
	}
	
	public long incrementUnread(Connection connection) throws SQLException {
		long result = 0;
		if (conversationId < 0) {
			LOG.info("Unread update skipped, conversation id is invalid: {}", conversationId);
			return result;
		}

		try (final PreparedStatement statement
				= connection.prepareStatement(
						Tables.CONVERSATION_DETAIL_INCREMENT_UNREAD,
						ResultSet.CONCUR_UPDATABLE,
						ResultSet.CLOSE_CURSORS_AT_COMMIT)) {
			statement.setLong(1, conversationId);
			statement.setString(2, owner.toString());

			try (final ResultSet resultSet = statement.executeQuery()) {
				if (resultSet.next()) {
					result = resultSet.getLong("unread") + 1;
					resultSet.updateLong("unread", result);
					resultSet.updateRow();
				}
				if (resultSet.next()) {
					throw new SQLException("More than one record with the same conversation identifier found");
				}
			}
		}

		return result;
	}

	public boolean resetUnread(Connection connection) throws SQLException {
		if (conversationId < 0) {
			LOG.info("Unread update skipped, conversation id is invalid: {}", conversationId);
			return false;
		}
		
		try (final PreparedStatement statement
				= connection.prepareStatement(Tables.CONVERSATION_DETAIL_RESET_UNREAD)) {
			statement.setLong(1, conversationId);
			statement.setString(2, owner.toString());

			int numberOfUpdatedRows = statement.executeUpdate();
			if (numberOfUpdatedRows > 1) {
				throw new SQLException("More than one record with the same conversation identifier found");
			}
			
			return numberOfUpdatedRows == 1;
		}
	}

	public boolean doUpdateMuted(Connection connection, boolean muted) throws SQLException {
		if (conversationId < 0) {
			LOG.info("Muted update skipped, conversation id is invalid: {}", conversationId);
			return false;
		}
		
		try (final PreparedStatement statement 
				= connection.prepareStatement(Tables.CONVERSATION_DETAIL_UPDATE_MUTED)) {
			statement.setBoolean(1, muted);
			statement.setLong(2, conversationId);
			statement.setString(3, owner.toString());

			int numberOfUpdatedRows = statement.executeUpdate();
			if (numberOfUpdatedRows > 1) {
				throw new SQLException("More than one record with the same conversation identifier found");
			}

			return numberOfUpdatedRows == 1;
		}
	}

}
