/*
 * Represents one index-change record for a user identified by domain and user GUIDs, carrying a
 * type, an optional folder, a message ID, a watermark and optionally the indexed item. The
 * constructor fixes the identity, stamps the receive time and precomputes a string key. isValid
 * then checks that the combination of filled fields fits the type. Watermark and item stay mutable
 * through their setters, so the result of isValid can change after setWatermark is called.
 */
package com.dorrinia.kms.fulltext;

import com.dorrinia.kms.fulltext.index.api.IndexItem;
import com.dorrinia.kms.fulltext.shared.Is;

/**
 * Jeden zaznam zmeny indexu.
 *
 */
public class Change implements UserIdentity {
    
    /**
     * Kinds of change; the boolean marks the three that concern an individual item (Add, Delete,
     * Modify), and isMessageChange relies on it.
     */
    public static enum Type {
        Add      (true),
        Delete   (true),
        Modify   (true),
        InitialWatermark (false),
        Watermark(false),
        HasMoreChanges   (false),
        HasMoreInitialChanges(false),
        MailboxNotCreated(false),
        InvalidWatermark(false)
        ;
        
        public final boolean itemChange;
        
        private Type(boolean itemChange) {
            this.itemChange = itemChange;
        }
        
        public static boolean canBeOverridden(Type from, Type to) {
            return false;
        }
    }
    
    private final String domainGuid;
    private final String userGuid;
    /**
     * Identity built from the two GUIDs in the constructor; getId, isTheSameUser and corespondsTo
     * all compare through it rather than through the raw strings.
     */
    private final UserIdentity.Id id;
    private final Type type;
    private final FolderGuid folder;
    
    /** Watermark pocatecni zmeny. */
    private String watermark;
    /** ID zpravy, vztahuje se k: "Add", "Modify", "Delete" */
    private final String message;
    
    /**
     * Wall-clock milliseconds taken once, when the object is constructed.
     */
    private final long receivedTime;
    
    /** Zprava polozky, pokud je typ Change = Add */
    private IndexItem item;

    /**
     * Key made of the identity's appended form, followed by "|folder" and "|message" for whichever
     * of the two is non-null; a change with no folder and message m1 gets the identity part plus
     * "|m1", so a null field leaves no empty segment.
     */
    private final String ident;
    
    public Change(String domainGuid, String userGuid, Type type, FolderGuid folder, String oldestWatermark, String message) {
        this.domainGuid = domainGuid;
        this.userGuid = userGuid;
        this.id = UserIdentity.Id.withGuids(domainGuid, userGuid);
        this.type = type;
        this.folder = folder;
        this.watermark = oldestWatermark;
        this.message = message;
        this.receivedTime = System.currentTimeMillis();
        
        StringBuilder s = new StringBuilder();
        id.append("|", s);
        if (folder != null) {
            s.append("|");
            s.append(folder);
        }
        if (message != null) {
            s.append("|");
            s.append(message);
        }
        this.ident = s.toString();
    }

    @Override
    public Id getId() {
        return id;
    }

    /**
     * Returns false as soon as the type or either GUID is missing, then applies per-type rules on
     * which of folder, message and watermark must or must not be filled.
     */
    public boolean isValid() {
        if (type == null) {
            return false;
        }
        if (Is.empty(domainGuid)) {
            return false;
        }
        if (Is.empty(userGuid)) {
            return false;
        }
        
        // hlavni vetva podle typu, vraci true/false
        switch (type) {
            // A pure marker, so folder, message and watermark must all be empty.
            case HasMoreChanges:
                if (!FolderGuid.empty(folder)) {
                    return false;
                }
                if (!Is.empty(message)) {
                    return false;
                }
                if (!Is.empty(watermark)) {
                    return false;
                }
                return true;

            // Folder and message must be both filled or both empty, the watermark must pass
            // Is.intNumber, and only a FolderListChange instance can be valid with this type.
            case HasMoreInitialChanges:
                if (!FolderGuid.empty(folder) || Is.notEmpty(message)) {
                    if (FolderGuid.empty(folder)) {
                        // msg guid uz je vyplneno => folder tez
                        return false;
                    }
                    if (Is.empty(message)) {
                        // folder guid uz je vyplneno => msg guid tez
                        return false;
                    }
                }
                if (!Is.intNumber(watermark)) {
                    return false;
                }
                if (!(this instanceof FolderListChange)) {
                    return false;
                }
                return true;
                
            // Both watermark types carry only a numeric watermark, with no folder or message.
            case InitialWatermark:
            case Watermark:
                if (!FolderGuid.empty(folder)) {
                    return false;
                }
                if (Is.notEmpty(message)) {
                    return false;
                }
                return Is.intNumber(watermark);

            // Add needs a folder and a message; unlike Modify and Delete it also accepts an empty
            // watermark, rejecting only a filled one that fails Is.intNumber.
            case Add:
                if (FolderGuid.empty(folder)) {
                    return false;
                }
                if (Is.empty(message)) {
                    return false;
                }
                if (!Is.intNumber(watermark) && Is.notEmpty(watermark)) {
                    return false;
                }
                return true;
                
            // Delete requires a folder and a numeric watermark but does not check the message.
            case Delete:
                if (FolderGuid.empty(folder)) {
                    return false;
                }
                if (!Is.intNumber(watermark)) {
                    return false;
                }
                return true;
                
            case Modify:
                if (FolderGuid.empty(folder)) {
                    return false;
                }
                if (Is.empty(message)) {
                    return false;
                }
                if (!Is.intNumber(watermark)) {
                    return false;
                }
                return true;
            
            // Checked like HasMoreChanges: every optional field must be empty.
            case MailboxNotCreated:
                if (!FolderGuid.empty(folder)) {
                    return false;
                }
                if (!Is.empty(message)) {
                    return false;
                }
                if (!Is.empty(watermark)) {
                    return false;
                }
                return true;
                
            case InvalidWatermark:
                return true;
                
            // Reached only by a Type constant with no case above, so adding a constant without a
            // rule here makes isValid throw.
            default:
                throw new IllegalArgumentException("Unsupported Change Type " + type);
        }   // end of switch
    }   // end of isValid()
    
    /**
     * True only for Add, Delete or Modify with a non-null message; an empty but non-null message
     * still counts.
     */
    public boolean isMessageChange() {
        return type.itemChange && message != null;
    }
    
    public String getDomainGuid() {
        return domainGuid;
    }

    public String getUserGuid() {
        return userGuid;
    }
    
    public Type getType() {
        return type;
    }

    public FolderGuid getFolder() {
        return folder;
    }

    public String getWatermark() {
        return watermark;
    }

    public void setWatermark(String oldestWatermark) {
        this.watermark = oldestWatermark;
    }
    
    public boolean hasNoWatermark() {
        return Is.empty(watermark);
    }

    public String getMessage() {
        return message;
    }
    
    public long getReceivedTime() {
        return receivedTime;
    }

    public void setItem(IndexItem item) {
        this.item = item;
    }

    public IndexItem getItem() {
        return item;
    }
    
    /**
     * Compares identities only, so changes for the same domain and user match regardless of folder
     * or message.
     */
    public boolean isTheSameUser(UserIdentity user) {
        return id.equals(user.getId());
    }

    /** Vraci true, pokud se dana zprava odpovida semantice toho,
     * co lze zjistit z teto changy. */
    public boolean corespondsTo(EmailMessage item) {
        // Folder and message are compared null-safely: each must be equal or both null, so a
        // change without a folder matches only an item whose folder ID is also null.
        return  item != null &&
                id.equals(item.getId()) &&
                ((folder != null && folder.equals(item.getFolderId())) ||
                 (folder == null && item.getFolderId() == null)) &&
                ((message != null && message.equals(item.getItemId())) ||
                 (message == null && item.getItemId() == null));
    }

    @Override
    public String toString() {
        return "Change{" + type + ", domain=" + domainGuid + ", user=" + userGuid + ", folder=" + folder + ", watermark=" + watermark + ", message=" + message + '}';
    }

    public String getIdent() {
        return ident;
    }
    
}
