/*
 * Watches packets passing a Tigase queue and reports chat messages, group chat messages and file
 * transfer offers to ConversationService, without changing or stopping any packet. The constructor
 * indexes the given notifiers by the stanza type each one handles. filter picks the notifier for a
 * packet's type, or a no-op one, and calls it only when both the sender and recipient bare JIDs
 * are present. Each notifier first runs its own Filter chain, then extracts content from the
 * element and calls the service with the current local time and the raw XML.
 */
package com.dorrinia.im.tigase.plugin;

import com.dorrinia.im.core.api.service.ConversationService;
import com.dorrinia.im.core.api.service.ConversationService.FileInfo;
import com.dorrinia.im.core.api.service.ConversationService.MessageInfo;
import com.dorrinia.im.core.api.service.ConversationService.MessageType;

import java.time.LocalDateTime;
import java.util.EnumMap;
import java.util.logging.Logger;

import tigase.server.Packet;
import tigase.server.PacketFilterIfc;
import tigase.server.QueueType;
import tigase.stats.StatisticsList;
import tigase.xml.Element;
import tigase.xmpp.BareJID;
import tigase.xmpp.StanzaType;

public class ConversationListenerFilter implements PacketFilterIfc 
{

	private static final Logger LOG = Logger.getLogger(
			ConversationListenerFilter.class.getName());

	/**
	 * Shared instances to pass to notifier constructors: the first skips messages with a delay
	 * child, and the second skips packets that carry a packet-level recipient.
	 */
	public static Filter BLOCK_DELAYED = new BlockDelayed();
	public static Filter BLOCK_ON_BEHALF_OF_RECIPIENT = new BlockOnBehalfOfRecipient();

	private final ConversationService conversationService;
	private final NotifierSelect notifierSelect;

	private QueueType type;
	private String name;

	public ConversationListenerFilter(ConversationService conversationService, 
		Notifier... notifiers)
	{
		this.conversationService = conversationService;
		this.notifierSelect = new NotifierSelect(notifiers);
	}

	@Override
	public void init(String name, QueueType qType)
	{
		this.type = qType;
		this.name = name;
	}

	/**
	 * Always returns the same packet, so this filter only listens; packets missing either the
	 * sender or the recipient address pass through without any notification.
	 */
	@Override
	public Packet filter(Packet packet) 
	{
		BareJID jidFrom = null;
		BareJID jidTo = null;
		if (((jidFrom = (packet.getStanzaFrom() != null) ? packet.getStanzaFrom().getBareJID() : null) != null)
				&& (((jidTo = (packet.getStanzaTo() != null) ? packet.getStanzaTo().getBareJID() : null) != null)))
		{
			Notifier notifier = notifierSelect.get(packet);
			notifier.notify(jidFrom, jidTo, packet, conversationService);
		}

		return packet;
	}

	@Override
	public void getStatistics(StatisticsList list)
	{
	}

	public interface Filter
	{
		public boolean pass(Packet packet);
	}

	/**
	 * Base for type-specific reporting: handles() gives the stanza type used as the key in
	 * NotifierSelect, and notify applies the filters before notifyImpl.
	 */
	public static abstract class Notifier
	{
		private final Filter[] filters;

		public Notifier(Filter... filters)
		{
			this.filters = filters;
		}

		abstract StanzaType handles();

		abstract void notifyImpl(BareJID from, BareJID to, Element content, 
			ConversationService listener);

		/**
		 * Filters run in the given order, and the first one that returns false ends processing
		 * with no notification; a null filter array means no filtering.
		 */
		public final void notify(BareJID from, BareJID to, Packet packet,
			ConversationService listener)
		{
			if (filters != null)
			{
				for (Filter filter : filters)
				{
					if (!filter.pass(packet))
					{
						return;
					}
				}
			}

			notifyImpl(from, to, packet.getElement(), listener);
		}
	}

	/**
	 * Blocks packets with a {@code message/delay} child element.
	 */
	public static class BlockDelayed implements Filter
	{

		@Override
		public boolean pass(Packet packet)
		{
			boolean result = true;
			if (packet.getElement().findChild("message/delay") != null)
			{
				result = false;
			}
			return result;
		}

	}

	/**
	 * Blocks packets which carry a packet-level recipient address.
	 */
	public static class BlockOnBehalfOfRecipient implements Filter
	{

		@Override
		public boolean pass(Packet packet)
		{
			boolean result = true;
			if (packet.getPacketTo() != null)
			{
				result = false;
			}
			return result;
		}

	}

	/**
	 * Fallback for stanza types with no registered notifier; it reports nothing, and because it is
	 * never registered, its null handles() is never used as a key.
	 */
	private static class Void extends Notifier
	{

		@Override
		public StanzaType handles()
		{
			return null;
		}

		@Override
		void notifyImpl(BareJID from, BareJID to, Element content, 
			ConversationService listener)
		{
		}
	}

	/**
	 * Reuses ChatMessage's body extraction and reporting, changing only the handled stanza type
	 * and the MessageType returned by info.
	 */
	public static class GroupChatMessage extends ChatMessage
	{

		public GroupChatMessage(Filter... filters)
		{
			super(filters);
		}

		@Override

		public StanzaType handles()
		{
			return StanzaType.groupchat;
		}


		@Override
		public MessageInfo info(final String content)
		{
			return new MessageInfo()
			{
				@Override
				public String content()
				{
					return content;
				}

				@Override
				public MessageType type()
				{
					return MessageType.group;
				}
			};
		}

	}

	public static class ChatMessage extends Notifier
	{

		public ChatMessage(Filter... filters)
		{
			super(filters);
		}

		@Override
		public StanzaType handles()
		{
			return StanzaType.chat;
		}

		/**
		 * Reports only when the message has body text; messages without a body are ignored. The
		 * whole element's XML is passed as the last argument.
		 */
		@Override
		public void notifyImpl(BareJID from, BareJID to, Element content,
			ConversationService listener)
		{
			String chatContent = getContent(content);
			if (chatContent != null)
			{
				listener.message(from.toString(), to.toString(), info(chatContent),
					LocalDateTime.now(), content.toString());
			}
		}

		private String getContent(Element messageElement)
		{
			String result = null;
			if (messageElement != null)
			{
				result = messageElement.getCData("message/body/");
			}
			return result;
		}

		/**
		 * GroupChatMessage overrides this method, which lets notifyImpl report the group type
		 * without duplicating its code.
		 */
		public MessageInfo info(final String content)
		{
			return new MessageInfo()
			{
				@Override
				public String content()
				{
					return content;
				}

				@Override
				public MessageType type()
				{
					return MessageType.chat;
				}
			};
		}
	}

	/**
	 * Handles iq stanzas of type set that carry an si/file offer, and reports the file's name and
	 * size.
	 */
	public static class FileTransfer extends Notifier
	{

		public FileTransfer(Filter... filters)
		{
			super(filters);
		}

		@Override
		public StanzaType handles()
		{
			return StanzaType.set;
		}

		@Override
		public void notifyImpl(BareJID from, BareJID to, Element content, 
			ConversationService listener)
		{
			Element fileTransferElement = getFileElement(content);
			if (fileTransferElement != null)
			{
				FileInfo fileInfo = getFileInfo(fileTransferElement);
				if (fileInfo != null)
				{
					listener.file(from.toString(), to.toString(), fileInfo,
						LocalDateTime.now(),content.toString());
				}
			}

		}

		private Element getFileElement(Element iqSetElement)
		{
			Element result = null;
			if (iqSetElement != null)
			{
				result = iqSetElement.findChild("iq/si/file");
			}
			return result;
		}

		/**
		 * Needs both the name and size attributes; if either is missing it returns null and
		 * nothing is reported. A size that is not a valid long, for example "12kb", is reported as
		 * 0 instead of the offer being skipped.
		 */
		private FileInfo getFileInfo(Element element)
		{
			FileInfo result = null;
			if (element != null)
			{
				String fileName = element.getAttribute("name");
				if (fileName != null)
				{
					String fileSizeString = element.getAttribute("size");
					if (fileSizeString != null)
					{
						try
						{
							long fileSize = Long.valueOf(fileSizeString);
							result = info(fileName, fileSize);
						}
						catch (NumberFormatException ex)
						{
							result = info(fileName, 0);
						}
					}
				}
			}
			return result;
		}

		public FileInfo info(final String name, final long size)
		{
			return new FileInfo()
			{
				@Override
				public String name()
				{
					return name;
				}

				@Override
				public long size()
				{
					return size;
				}
			};
		}
	}

	/**
	 * Maps each StanzaType to one notifier, and when two notifiers handle the same type, the later
	 * constructor argument replaces the earlier one. A registered notifier's handles() must not
	 * return null, because EnumMap rejects null keys.
	 */
	private class NotifierSelect
	{
		private final EnumMap<StanzaType, Notifier> notifiers;
		private final Void DEFAULT = new Void();

		public NotifierSelect(Notifier... notifiers)
		{
			this.notifiers = new EnumMap<>(StanzaType.class);
			for (Notifier n : notifiers)
			{
				this.notifiers.put(n.handles(), n);
			}
		}

		/**
		 * A type with no entry, including a packet with no type, falls back to DEFAULT.
		 */
		public Notifier get(Packet packet)
		{
			Notifier result = notifiers.get(packet.getType());
			return result != null ? result : DEFAULT;
		}
	}

}
