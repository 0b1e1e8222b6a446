/*
 * Converts a list of ServerMod objects into Mod objects, hands the whole list to ModStore.allMods,
 * and returns g_2.a. For each server mod it strips img tags from the description and renders the
 * rest as Spanned text. It also gathers the distinct src URLs from the raw description, copies the
 * files into ModFile entries and takes a value from ModStore.randomRange.
 */
package app.mods;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.lifecycle.q_2;

import c4.g_2;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import m4.l;

import n4.e_2;

import pe.zalvotro.gister.data.server.model.ServerFile;
import pe.zalvotro.gister.data.server.model.ServerMod;

import t.d_2;

import model.Mod;
import model.ModFile;
import random.RandomBase;

public final class ServerModMapper extends e_2 implements l {
	public static final ServerModMapper INSTANCE = new ServerModMapper();

	public ServerModMapper() {
		super(1);
	}

	@Override public Object o(Object value) {
		Spanned spanned;
		String text;
		Iterable serverMods = (List) value;
		d_2.o(serverMods, "serverMods");
		q_2<List<Mod>> allMods = ModStore.allMods;
		// Presizes the list to the input's size when the input is a collection, and to 10
		// otherwise.
		int capacity = CollectionsKt.collectionSizeOrDefault(serverMods, 10);
		ArrayList mods = new ArrayList(capacity);
		for (ServerMod serverMod : (Iterable<ServerMod>) serverMods) {
			int id = serverMod.getId();
			String title = serverMod.getTitleModel().getTitle();
			String description = serverMod.getDescriptionModel().getDescription();
			// Strip <img> tags from the description before rendering it.
			Matcher matcher = Pattern.compile("<img(.+?)src=\"(.+?)\"(.+?)(onload=\"(.+?)\")?([^\"]+?)>").matcher(description);
			while (matcher.find()) {
				description = matcher.replaceAll("");
				d_2.n(description, "matcher.replaceAll(\"\")");
			}
			// FROM_HTML_MODE_COMPACT needs API 24; older versions take the
			// one-argument overload.
			if (Build.VERSION.SDK_INT >= 24) {
				spanned = Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT);
			} else {
				spanned = Html.fromHtml(description);
			}
			d_2.n(spanned, "fromHtml(\n            ht…ML_MODE_COMPACT\n        )");
			String imageUrl = serverMod.getImageUrl();
			// The src URLs are read from the original description, not the stripped one, so images
			// removed from the rendered text still end up in imageUrls.
			text = serverMod.getDescriptionModel().getDescription();
			// Collect the distinct URLs referenced by src attributes.
			Set imageUrlSet = new LinkedHashSet();
			Pattern srcPattern = Pattern.compile("src\\s*=\\s*['\"]([^'\"]+)['\"]");
			d_2.n(srcPattern, "compile(\"src\\\\s*=\\\\s*['\\\"]([^'\\\"]+)['\\\"]\")");
			Matcher srcMatcher = srcPattern.matcher(text);
			d_2.n(srcMatcher, "pattern.matcher(html)");
			while (srcMatcher.find()) {
				// Group 1 is the value between the quotes, e.g. a.png in src = 'a.png', whatever
				// whitespace stands around the equals sign.
				String url = srcMatcher.group(1);
				d_2.n(url, "url");
				imageUrlSet.add(url);
			}
			// The LinkedHashSet keeps first-seen order, so src values a.png, b.png, a.png give
			// [a.png, b.png].
			ArrayList imageUrls = new ArrayList();
			imageUrls.addAll(imageUrlSet);
			Iterable files = serverMod.getFilesBoxModel().getFiles();
			int fileCapacity = CollectionsKt.collectionSizeOrDefault(files, 10);
			ArrayList modFiles = new ArrayList(fileCapacity);
			for (ServerFile serverFile : (Iterable<ServerFile>) files) {
				String name = serverFile.getName();
				// Reuses text to hold the file URL, because the description is no longer needed by
				// this point.
				text = serverFile.getUrl();
				modFiles.add(new ModFile(name, text));
			}
			// Called once per mod with randomRange and RandomBase.Default, so each mod gets its
			// own call.
			int randomValue = d_2.G(ModStore.randomRange, RandomBase.Default);
			mods.add(new Mod(id, title, spanned, imageUrl, imageUrls, modFiles, randomValue));
		}
		// allMods receives the list only after every server mod is mapped, and an empty input
		// gives an empty list.
		allMods.k(mods);
		return g_2.a;
	}
}
