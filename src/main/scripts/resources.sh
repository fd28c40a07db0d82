#!/bin/sh
set -e
# Run by the build with its target folder. First it writes the chapter assets the reader, search
# and widget open: <key>.<chapter> from the public-domain World English Bible (standing in for the licensed Amharic text) and
# en_<key>.<chapter> from the public-domain King James Version (the English text), both read from
# Debian's SWORD modules with diatheke. Each verse is "N text", with a blank line between verses.
# The keys are WidgetUpdateService's tables. The tracked fonts are copied beside them. Then Debian's
# aapt makes R.java and packs the resources and assets into the file Robolectric reads.
target=$1
main=$(dirname "$0")/..
out=$target/assets
mkdir -p "$out" "$target/generated-sources/r"
cp "$main/assets/"* "$out/"
[ -f "$out/.done" ] || while IFS=: read key book; do
  for source in engWEB2015eb: engKJV2006eb:en_; do
    diatheke -b "${source%%:*}" -f plain -k "$book" | awk -v out="$out/${source#*:}$key" '
      function flush() { if (verse != "") { gsub(/ +/, " ", verse); sub(/ $/, "", verse); printf "%s%s\n", (first ? "" : "\n"), verse > file; first = 0 } verse = "" }
      /^\(eng.*\)$/ { next }
      match($0, /^[1-3]?[A-Za-z ]+ [0-9]+:[0-9]+:/) {
        flush()
        split(substr($0, 1, RLENGTH - 1), ref, " "); split(ref[length(ref)], cv, ":")
        if (file != out "." cv[1]) { if (file != "") close(file); file = out "." cv[1]; first = 1 }
        verse = cv[2] " " substr($0, RLENGTH + 2); next
      }
      { if (verse != "") verse = verse " " $0 }
      END { flush() }'
  done
done <<'BOOKS'
genesis:Genesis
exodus:Exodus
leviticus:Leviticus
numbers:Numbers
deuteronomy:Deuteronomy
joshua:Joshua
judges:Judges
ruth:Ruth
1samuel:1 Samuel
2samuel:2 Samuel
1kings:1 Kings
2kings:2 Kings
1chronicles:1 Chronicles
2chronicles:2 Chronicles
ezra:Ezra
nehemiah:Nehemiah
esther:Esther
job:Job
psalms:Psalms
proverbs:Proverbs
ecclesiastes:Ecclesiastes
songofsolomon:Song of Solomon
isaiah:Isaiah
jeremiah:Jeremiah
lamentations:Lamentations
ezekiel:Ezekiel
daniel:Daniel
hosea:Hosea
amos:Amos
micah:Micah
joel:Joel
obadiah:Obadiah
jonah:Jonah
nahum:Nahum
habakkuk:Habakkuk
zephania:Zephaniah
haggai:Haggai
zecheriah:Zechariah
malachi:Malachi
amh_matthew:Matthew
amh_mark:Mark
amh_luke:Luke
amh_john:John
amh_acts:Acts
amh_romans:Romans
amh_1corinthians:1 Corinthians
amh_2corinthians:2 Corinthians
amh_galatians:Galatians
amh_ephesians:Ephesians
amh_philippians:Philippians
amh_colossians:Colossians
amh_1thessalonians:1 Thessalonians
amh_2thessalonians:2 Thessalonians
amh_1timothy:1 Timothy
amh_2timothy:2 Timothy
amh_titus:Titus
amh_philemon:Philemon
amh_hebrews:Hebrews
amh_james:James
amh_1peter:1 Peter
amh_2peter:2 Peter
amh_1john:1 John
amh_2john:2 John
amh_3john:3 John
amh_jude:Jude
amh_revelation:Revelation
BOOKS
touch "$out/.done"
exec aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M "$main/AndroidManifest.xml" \
  -S "$main/res" -A "$out" -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
