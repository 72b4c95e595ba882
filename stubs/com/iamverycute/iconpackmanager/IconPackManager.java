package com.iamverycute.iconpackmanager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.util.HashMap;

/**
 * Small replacement for the icon-pack library: finds the installed apps that declare themselves
 * icon packs through the usual launcher-theme intent actions, and reads each pack's appfilter to
 * give the pack's icon for an app's launch component.
 */
public class IconPackManager {
    public static final String[] THEME_ACTIONS = {"org.adw.launcher.THEMES", "com.gau.go.launcherex.theme",
            "com.novalauncher.THEME", "com.teslacoilsw.launcher.THEME", "com.anddoes.launcher.THEME"};

    public final Context context;

    public IconPackManager(Context context) {
        this.context = context;
    }

    public HashMap<String, IconPack> isSupportedIconPacks() {
        PackageManager pm = context.getPackageManager();
        HashMap<String, IconPack> packs = new HashMap<>();
        for (String action : THEME_ACTIONS) {
            for (ResolveInfo info : pm.queryIntentActivities(new Intent(action), 0)) {
                String packageName = info.activityInfo.packageName;
                if (!packs.containsKey(packageName)) {
                    packs.put(packageName, new IconPack(packageName, info.activityInfo.applicationInfo.loadLabel(pm).toString()));
                }
            }
        }
        return packs;
    }

    public class IconPack {
        public final String packageName;
        public final String name;
        public HashMap<String, String> appFilter;

        public IconPack(String packageName, String name) {
            this.packageName = packageName;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        /**
         * The pack's drawable for the app's launch component, or null when the pack has none.
         */
        public Drawable loadIcon(ApplicationInfo info) {
            PackageManager pm = context.getPackageManager();
            Intent launch = pm.getLaunchIntentForPackage(info.packageName);
            ComponentName component = launch == null ? null : launch.getComponent();
            try {
                Resources res = pm.getResourcesForApplication(packageName);
                String drawable = component == null ? null : appFilter(res).get(component.toString());
                int id = drawable == null ? 0 : res.getIdentifier(drawable, "drawable", packageName);
                return id == 0 ? null : res.getDrawable(id, null);
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Reads the appfilter once: res/xml/appfilter.xml, else assets/appfilter.xml.
         */
        public HashMap<String, String> appFilter(Resources res) throws Exception {
            if (appFilter == null) {
                HashMap<String, String> filter = new HashMap<>();
                int id = res.getIdentifier("appfilter", "xml", packageName);
                XmlPullParser parser;
                if (id != 0) {
                    parser = res.getXml(id);
                } else {
                    parser = XmlPullParserFactory.newInstance().newPullParser();
                    parser.setInput(res.getAssets().open("appfilter.xml"), "UTF-8");
                }
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                        filter.put(parser.getAttributeValue(null, "component"), parser.getAttributeValue(null, "drawable"));
                    }
                }
                appFilter = filter;
            }
            return appFilter;
        }
    }
}
