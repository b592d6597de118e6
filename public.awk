# Writes aapt's public.xml from R.java, so that each resource keeps the id R holds.
BEGIN { print "<resources>" }
/ class [a-z]+ \{/ { type = $5 }
/= 0x/ { sub(/;/, "", $6); printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, $4, $6 }
END { print "</resources>" }
