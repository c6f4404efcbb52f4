package rss;

import java.io.Serializable;

/**
 * One item of an RSS or Atom feed, as RssParser reads it.
 */
public final class RssArticle implements Serializable {
    public String title;
    public String link;
    /** The item's guid (RSS) or id (Atom). */
    public String url;
    public String description;
    public String image;
}
