/*
 * Holds a person's name, icon, URI, key, and bot and important flags as final fields, and converts
 * them to and from the platform android.app.Person. Callers fill a Builder's public fields and
 * pass the Builder to the constructor, which copies each one. The static toPerson copies every
 * field onto Person.Builder and turns the IconCompat into a platform Icon. The static fromPerson
 * reads the fields back and chooses an IconCompat factory based on the platform icon's type.
 */
package app.compat;

import android.app.Person;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.net.Uri;

import androidx.core.graphics.drawable.IconCompat;

public final class PersonCompat {
    public final CharSequence name;
    public final IconCompat icon;
    public final String uri;
    public final String key;
    public final boolean bot;
    public final boolean important;

    public static final class PersonConverter {

        public PersonConverter() {
        }

        public static Person toPerson(PersonCompat person) {
            Icon icon;
            Person.Builder name = new Person.Builder().setName(person.name);
            IconCompat icon2 = person.icon;
            // A null icon stays null on the Person; otherwise it is converted with toIcon, passing
            // null as the argument.
            if (icon2 != null) {
                icon2.getClass();
                icon = icon2.toIcon(null);
            } else {
                icon = null;
            }
            return name.setIcon(icon).setUri(person.uri).setKey(person.key).setBot(person.bot).setImportant(person.important).build();
        }

        public static PersonCompat fromPerson(Person person) {
            IconCompat icon;
            Builder builder = new PersonCompat.Builder();
            builder.name = person.getName();
            Icon icon2 = person.getIcon();
            if (icon2 != null) {
                Icon icon3 = person.getIcon();
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
                icon3.getClass();
                // Type 2 is rebuilt from the resource package and id. Types 4 and 6 are rebuilt
                // from the icon's URI string, with 6 treated as an adaptive bitmap. Any other type
                // goes through createFromIcon.
                int type = icon3.getType();
                if (type == 2) {
                    icon = IconCompat.createWithResource(null, icon3.getResPackage(), icon3.getResId());
                } else if (type == 4) {
                    Uri iconUri = icon3.getUri();
                    // getClass throws NullPointerException when the icon has no URI, which stops
                    // the conversion before toString is reached.
                    iconUri.getClass();
                    String uri = iconUri.toString();
                    uri.getClass();
                    icon = IconCompat.createWithContentUri(uri);
                } else if (type != 6) {
                    icon = IconCompat.createFromIcon(icon3);
                } else {
                    Uri iconUri2 = icon3.getUri();
                    iconUri2.getClass();
                    String uri2 = iconUri2.toString();
                    uri2.getClass();
                    icon = IconCompat.createWithAdaptiveBitmapContentUri(uri2);
                }
            } else {
                icon = null;
            }
            builder.icon = icon;
            builder.uri = person.getUri();
            builder.key = person.getKey();
            builder.bot = person.isBot();
            builder.important = person.isImportant();
            return new PersonCompat(builder);
        }
    }

    public static final class Builder {
        public CharSequence name;
        public IconCompat icon;
        public String uri;
        public String key;
        public boolean bot;
        public boolean important;

        public Builder() {
        }
    }

    /**
     * Fields are copied once, so changing the builder afterwards leaves this instance unchanged.
     */
    public PersonCompat(Builder builder) {
        this.name = builder.name;
        this.icon = builder.icon;
        this.uri = builder.uri;
        this.key = builder.key;
        this.bot = builder.bot;
        this.important = builder.important;
    }
}
